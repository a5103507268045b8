package com.zs.callshow.musical.notec.model

/** The newest version; downloadUrl is null when the asking version is already the newest. */
class UpdateBean(val versionCode: Int, val downloadUrl: String?)
