/*
 * Binds ranked column list items to rows of zx_item_column_list, showing a title, a short text and
 * either a playing icon or a numbered rank badge. The row state comes from each item's isPlaying
 * flag, so a caller must update that flag and refresh the row for the icon to change. A tap on one
 * button opens a web page keyed by the item's id. A tap on the other is passed to the Linstener
 * last given through setSetListener.
 */
package com.zs.callshow.musical.notec.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.base.core.util.ext.clickWithTrigger
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.model.ColumnListBean.Data
import com.zs.callshow.musical.notec.ui.web.WebHelper
import kotlinx.android.synthetic.main.zx_item_column_list.view.*

class ZXColumnListAdapter :
    BaseQuickAdapter<Data, BaseViewHolder>(R.layout.zx_item_column_list) {

    private var mLinstener: Linstener? = null
    fun setSetListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }

    interface Linstener {
        fun onClick(item: Data)
    }


    override fun convert(holder: BaseViewHolder, item: Data) {
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.iv_close_ti, item.title)
        }
        if (!TextUtils.isEmpty(item.aword)) {
            holder.setText(R.id.iv_close_aw, item.aword)
        }
        if (item.isPlaying) {
            holder.setGone(R.id.iv_close_t, true)
            holder.setVisible(R.id.iv_close_im, true)
            holder.setImageResource(R.id.iv_close_im, R.mipmap.iv_audio_playing)

        } else {
            // The rank badge shows position plus one, so position 0 shows "1". Positions 0 to 2
            // each get their own colour, and all later rows share one colour.
            if (holder.position == 0) {
                holder.setTextColor(R.id.iv_close_t, Color.parseColor("#E12F2F"))
            } else if (holder.position == 1) {
                holder.setTextColor(R.id.iv_close_t, Color.parseColor("#EB5F00"))
            } else if (holder.position == 2) {
                holder.setTextColor(R.id.iv_close_t, Color.parseColor("#FFD445"))
            } else {
                holder.setTextColor(R.id.iv_close_t, Color.parseColor("#666666"))
            }
            holder.setGone(R.id.iv_close_im, true)
            holder.setVisible(R.id.iv_close_t, true)
            holder.setText(R.id.iv_close_t, (holder.position + 1).toString())
        }

        holder.itemView.tv_set_cl.clickWithTrigger {
            WebHelper.showWeb(
                context,
                "https://iring.diyring.cc/friend/YOUR_CHANNEL_ID?wno=" + item.id,"szcl")
        }

        // Does nothing when no listener has been set.
        holder.itemView.tv_set_ls.clickWithTrigger {
            if (mLinstener != null) {
                mLinstener?.onClick(item)
            }
        }

    }
}
