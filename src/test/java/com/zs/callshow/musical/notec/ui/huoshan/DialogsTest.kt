/*
 * Shows the loading and fail dialogs on a started activity. The loading dialog must sit centred
 * and ignore back and outside taps, and the fail dialog must be 0.8 of the screen wide and close
 * from its button.
 */
package com.zs.callshow.musical.notec.ui.huoshan

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zs.callshow.musical.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun loadingDialogIsCentredAndNeitherBackNorAnOutsideTapClosesIt() {
        val dialog = QstqLoadingDialog(activity)
        dialog.show()

        assertEquals(Gravity.CENTER, dialog.window!!.attributes.gravity)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        // Back cancels a cancelable dialog, so the dialog still showing proves it is not
        // cancelable.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun failDialogTakesFourFifthsOfTheWidthAndItsButtonClosesIt() {
        val dialog = RXMHFailDialogQstq(activity)
        dialog.show()

        // Screen width × 0.8, truncated to an int.
        assertEquals((activity.resources.displayMetrics.widthPixels * 0.8f).toInt(), dialog.window!!.attributes.width)
        dialog.findViewById<View>(R.id.bt_cancle).performClick()
        assertFalse(dialog.isShowing)
    }
}
