/*
 * Binds each StyleItem to a row showing its image resource, with a background view visible only
 * when isCheck is set.
 */
package com.zs.callshow.musical.notec.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.model.StyleItem

/**
 * 类型
 */
class ZXStyleItemAdapter : BaseQuickAdapter<StyleItem, BaseViewHolder>(R.layout.zx_item_style) {
    override fun convert(holder: BaseViewHolder, item: StyleItem) {
        holder.setImageResource(R.id.iv_style, item.resource)

        // Both branches set visibility, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isCheck) {
            holder.setVisible(R.id.iv_bg, true)
        } else {
            holder.setVisible(R.id.iv_bg, false)
        }
    }
}
