/*
 * Shows a centered, wrap-content loading dialog that back press and outside touches cannot close,
 * so only a call to dismiss removes it.
 */
package com.zs.callshow.musical.notec.ui.huoshan

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.zs.callshow.musical.notec.R

/**
 * The context must be non-null, because the !! throws a NullPointerException before the dialog is
 * built.
 */
class QstqLoadingDialog(context: Context?) : Dialog(context!!, R.style.UpdateDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sy_dialog_loading)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        initView()

    }

    private fun initView() {
    }
}
