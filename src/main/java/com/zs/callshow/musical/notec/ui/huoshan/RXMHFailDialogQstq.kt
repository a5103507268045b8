/*
 * Defines a failure dialog whose width, animations and layout are handed to ZXBaseDialog through
 * overrides, with one button that closes it.
 */
package com.zs.callshow.musical.notec.ui.huoshan

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.dialog.ZXBaseDialog

class RXMHFailDialogQstq(context: Context) : ZXBaseDialog(context) {

    var tcontext: Context = context

    override fun setWidthScale(): Float {
        return 0.8f
    }

    override fun setEnterAnim(): Nothing? {
        return null
    }

    override fun setExitAnim(): Nothing? {
        return null
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_rxmh_fail
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // The button id comes from the com.zs.callshow.musical R class, not the notec one used for
        // the layout. Tapping the button only dismisses the dialog.
        val btn = findViewById<TextView>(com.zs.callshow.musical.R.id.bt_cancle)
        btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }
}
