/*
 * Explains why a permission is needed, at 80% of the screen width; cancel only closes the dialog,
 * while confirm calls the listener and then closes it.
 */
package com.zs.callshow.musical.notec.ui.huoshan

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.dialog.ZXBaseDialog

/**
 * Tells which permission is missing (type 2: storage); confirm calls [OnSelectQuitListener.sure].
 */
class PermissionsTipDialogQstq(activity: Activity, private val type: Int) : ZXBaseDialog(activity) {

    interface OnSelectQuitListener {
        fun sure()
    }

    /**
     * May stay unset, and confirm then only dismisses.
     */
    private var listener: OnSelectQuitListener? = null

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        this.listener = listener
    }

    override fun setWidthScale(): Float = 0.8f

    override fun setEnterAnim(): Int? = null

    override fun setExitAnim(): Int? = null

    override fun getContentViewId(): Int = R.layout.dialog_permissions_tip

    override fun init() {
        // Only type 2 replaces the layout's message, with a text saying that choosing pictures
        // needs storage permission; other types keep the layout's own text.
        if (type == 2) {
            findViewById<TextView>(R.id.tv_permissions_tip_message).text = "选择图片需要存储权限，请前往设置开启"
        }
        findViewById<View>(R.id.tv_permissions_tip_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_permissions_tip_sure).setOnClickListener {
            listener?.sure()
            dismiss()
        }
    }
}
