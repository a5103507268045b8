/*
 * Binds column entries to rows of zx_item_column_sub and highlights the entry whose isSelected
 * flag is set.
 */
package com.zs.callshow.musical.notec.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.model.ColumnSutBean.Data.Col

class ZXColumnSubAdapter :
    BaseQuickAdapter<Col, BaseViewHolder>(R.layout.zx_item_column_sub) {

    /**
     * Nothing is bound when the name is empty, including the selection styling. A selected row
     * shows the background image with darker text, and an unselected row hides the image and uses
     * lighter text.
     */
    override fun convert(holder: BaseViewHolder, item: Col) {
        if (!TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.tv_name_r, item.name)
            val tv_name_bj = holder.getView<ImageView>(R.id.tv_name_bj)
            if (item.isSelected) {
                tv_name_bj.setVisibility(View.VISIBLE)
                holder.setTextColor(
                    R.id.tv_name_r,
                    context.resources.getColor(R.color.color_333333)
                )
            } else {
                tv_name_bj.setVisibility(View.GONE)
                holder.setTextColor(
                    R.id.tv_name_r,
                    context.resources.getColor(R.color.color_999999)
                )
            }

        }
    }
}
