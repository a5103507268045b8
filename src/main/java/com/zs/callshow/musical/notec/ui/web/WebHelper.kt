/*
 * Opens url in whatever handles ACTION_VIEW and adds tag as an extra; NEW_TASK lets a non-activity
 * context start it.
 */
package com.zs.callshow.musical.notec.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri

object WebHelper {
    fun showWeb(context: Context, url: String, tag: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .putExtra("tag", tag)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
