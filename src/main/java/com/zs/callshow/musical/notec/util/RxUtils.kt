package com.zs.callshow.musical.notec.util

import android.view.View
import com.common.base.core.util.ext.clickWithTrigger

object RxUtils {
    interface OnEvent {
        fun onEventClick()
    }

    /** Further clicks shortly after one are swallowed. */
    fun doubleClick(view: View, onEvent: OnEvent) {
        view.clickWithTrigger { onEvent.onEventClick() }
    }
}
