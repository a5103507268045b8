/*
 * Binds ColumnListBean.Data items into zx_item_column_list rows that show the title and aword,
 * plus either a 1-based rank number or a playing icon depending on isPlaying. One button opens a
 * web page for the item's id through WebHelper.showWeb. The other button hands the item to the
 * Linstener set through setSetListener.
 */
package com.zs.callshow.musical.notec.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView

import com.base.common.ui.view.ext.clickable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.model.ColumnListBean
import com.zs.callshow.musical.notec.ui.web.WebHelper

class ZXSearchAdapter :
    BaseQuickAdapter<ColumnListBean.Data, BaseViewHolder>(R.layout.zx_item_column_list) {


    private var mLinstener: Linstener? = null

    interface Linstener {
        fun onClick(data: ColumnListBean.Data)
    }

    fun setSetListener(linstener: Linstener?) {
        mLinstener = linstener
    }

    override fun convert(holder: BaseViewHolder, item: ColumnListBean.Data) {
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.iv_close_ti, item.title)
        }
        if (!TextUtils.isEmpty(item.aword)) {
            holder.setText(R.id.iv_close_aw, item.aword)
        }

        // Each branch sets the visibility of both iv_close_t and iv_close_im, so recycled rows
        // switch correctly: a playing row hides the number and shows the icon, and any other row
        // does the reverse.
        if (item.isPlaying) {
            holder.setGone(R.id.iv_close_t, true)
            holder.setVisible(R.id.iv_close_im, true)
            holder.setImageResource(R.id.iv_close_im, R.mipmap.iv_audio_playing)
            holder.setTextColor(R.id.iv_close_ti, Color.parseColor("#333333"))
        } else {
            holder.setTextColor(R.id.iv_close_ti, Color.parseColor("#333333"))
            holder.setImageResource(R.id.iv_close_im, 0)
            holder.setGone(R.id.iv_close_im, true)
            holder.setVisible(R.id.iv_close_t, true)
            // position is zero-based, so the first row shows "1" and the fifth row shows "5".
            holder.setText(R.id.iv_close_t, (holder.position + 1).toString())

        }
        val tv_set_cl = holder.itemView.findViewById<TextView>(com.zs.callshow.musical.R.id.tv_set_cl)
        tv_set_cl.clickable {
            // The item's id is appended to the page address as the wno query parameter.
            WebHelper.showWeb(context, "https://iring.diyring.cc/friend/YOUR_PARTNER_ID?wno=${item.id}", "szcl")
        }
        val tv_set_ls = holder.itemView.findViewById<TextView>(com.zs.callshow.musical.R.id.tv_set_ls)
        // If no listener has been set, this tap does nothing.
        tv_set_ls.clickable { mLinstener?.onClick(item) }
    }
}
