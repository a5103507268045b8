/*
 * Moves a view's content below the status bar by adding the system status_bar_height dimension to
 * its top padding.
 */
package com.zs.callshow.musical.notec.util

import android.app.Activity
import android.view.View

object StatusBarUtil {
    fun setPaddingSmart(activity: Activity, view: View) {
        val resources = activity.resources
        val height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        // Adds to the existing padding, so a second call doubles the offset.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
