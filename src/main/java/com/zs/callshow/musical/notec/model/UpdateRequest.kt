/*
 * The asking app's version code, posted to the update call.
 */
package com.zs.callshow.musical.notec.model

class UpdateRequest(val versionCode: Int)
