package com.zs.callshow.musical.notec.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.zs.callshow.musical.notec.R

abstract class ZXBaseDialog(context: Context) : Dialog(context, R.style.UpdateDialog) {

    /** The dialog's width as a share of the screen's width. */
    abstract fun setWidthScale(): Float

    /** Animations on showing and dismissing: every dialog here has none (null). */
    abstract fun setEnterAnim(): Int?

    abstract fun setExitAnim(): Int?

    abstract fun getContentViewId(): Int

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        window!!.setLayout(
            (context.resources.displayMetrics.widthPixels * setWidthScale()).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        init()
    }
}
