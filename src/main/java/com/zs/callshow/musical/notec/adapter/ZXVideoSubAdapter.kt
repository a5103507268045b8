/*
 * Binds each ColsDTO entry to a row whose title shows name, with a visible marker and darker text
 * when isSelected is set and a hidden marker and lighter text otherwise.
 */
package com.zs.callshow.musical.notec.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.model.VideoSubBean

class ZXVideoSubAdapter : BaseQuickAdapter<VideoSubBean.DataDTO.ColsDTO, BaseViewHolder>(R.layout.zx_item_video_sub) {
    override fun convert(holder: BaseViewHolder, item: VideoSubBean.DataDTO.ColsDTO) {
        // An entry whose name is null or empty skips all the binding below.
        if (!TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.tv_title, item.name)
            val tv_name_bj = holder.getView<ImageView>(R.id.tv_name_bj)
            if (item.isSelected) {
                tv_name_bj.visibility = View.VISIBLE
                holder.setTextColor(R.id.tv_title, context.resources.getColor(R.color.color_333333))
            } else {
                // INVISIBLE rather than GONE keeps the marker's space in the layout, so the title
                // stays in place when selection changes.
                tv_name_bj.visibility = View.INVISIBLE
                holder.setTextColor(R.id.tv_title, context.resources.getColor(R.color.color_999999))
            }
        }
    }
}
