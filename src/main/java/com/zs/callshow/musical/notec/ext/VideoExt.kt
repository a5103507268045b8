package com.zs.callshow.musical.notec.ext

import android.net.Uri
import com.zs.callshow.musical.notec.ZXApplication
import java.io.File

/** Where the video at [url] is kept once downloaded: files/video/<last path segment>. */
fun getVideoPath(url: String?): String =
    File(File(ZXApplication.instance.filesDir, "video"), Uri.parse(url.orEmpty()).lastPathSegment.orEmpty()).path
