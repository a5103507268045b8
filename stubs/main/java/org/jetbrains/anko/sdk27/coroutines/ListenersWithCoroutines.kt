// Stand-in for Anko's onClick (Anko is not served here): runs the handler on a click.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { handler(it) }
}
