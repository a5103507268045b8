/*
 * A time choice, given in seconds as text, and whether it is checked.
 */
package com.zs.callshow.musical.notec.model

class TimeItem(val time: String, var isCheck: Boolean = false)
