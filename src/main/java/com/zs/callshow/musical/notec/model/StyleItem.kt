/*
 * A style choice: its drawable resource id and whether it is checked.
 */
package com.zs.callshow.musical.notec.model

class StyleItem(val resource: Int, var isCheck: Boolean = false)
