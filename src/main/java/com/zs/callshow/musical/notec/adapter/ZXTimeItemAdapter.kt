/*
 * Binds each TimeItem to a row showing its time followed by a fixed suffix, plus one of two icons
 * chosen by isCheck.
 */
package com.zs.callshow.musical.notec.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.model.TimeItem

class ZXTimeItemAdapter : BaseQuickAdapter<TimeItem, BaseViewHolder>(R.layout.zx_item_time) {
    override fun convert(holder: BaseViewHolder, item: TimeItem) {
        holder.setText(R.id.tv_time, item.time + "s后")

        // Setting an icon in both branches keeps a recycled row from showing a stale selection.
        if (item.isCheck) {
            holder.setImageResource(R.id.iv_selected, R.mipmap.iv_time_s)
        } else {
            holder.setImageResource(R.id.iv_selected, R.mipmap.iv_time_n)
        }
    }
}
