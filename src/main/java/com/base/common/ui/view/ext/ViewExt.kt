/*
 * Attaches block through clickWithTrigger with its default delay, so quick repeat clicks are
 * dropped.
 */
package com.base.common.ui.view.ext

import android.view.View
import com.common.base.core.util.ext.clickWithTrigger

fun <T : View> T.clickable(block: (T) -> Unit) = clickWithTrigger(block = block)
