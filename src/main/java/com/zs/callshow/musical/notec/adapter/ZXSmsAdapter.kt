/*
 * Shows each string in the list as the text of one row, with no click handling or state.
 */
package com.zs.callshow.musical.notec.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zs.callshow.musical.notec.R

class ZXSmsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.zx_item_sms) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
