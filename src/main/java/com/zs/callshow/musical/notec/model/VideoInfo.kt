package com.zs.callshow.musical.notec.model

import android.net.Uri

/** A video of the device: its MediaStore id, its duration in ms and its content URI. */
class VideoInfo(val id: Long, val duration: Long, val contentUri: Uri?)
