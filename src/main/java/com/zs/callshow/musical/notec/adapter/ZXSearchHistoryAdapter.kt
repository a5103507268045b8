/*
 * Binds each search-history string to a row and passes taps on that row's delete icon to the
 * listener set through setDeleteListener; with no listener set, taps do nothing.
 */
package com.zs.callshow.musical.notec.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zs.callshow.musical.notec.R
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 搜索历史
 */
class ZXSearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.zx_item_srarch_ls) {

    private var mLinstener: Linstener? = null

    interface Linstener {
        fun onClick(string: String)
    }

    fun setDeleteListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name_ls, item)
        val iv_delete = holder.itemView.findViewById<ImageView>(com.zs.callshow.musical.R.id.iv_delete)
        // The handler captures this row's item, so the listener receives the string bound in this
        // call.
        iv_delete.onClick {
            mLinstener?.onClick(item)
        }

    }
}
