package com.common.base.core.util.ext

import android.os.SystemClock
import android.view.View

/**
 * Runs [block] on a click; a further click within [delay] ms of the last one that ran is swallowed.
 */
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    var lastClick = -delay
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delay) {
            lastClick = now
            block(this)
        }
    }
}
