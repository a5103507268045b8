/*
 * Launcher activity that puts the entry fragment straight into the window's content view.
 */
package com.zs.callshow.musical.notec.ui.huoshan.page

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The launcher: shows the portrait-cutout entry screen. */
class QstqFunctionalDisplayActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment it already had, so adding
        // another would stack two.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, QstqFunctionalDisplayFragment())
                .commit()
        }
    }
}
