/*
 * Binds ColumnListBean.Data items into zx_item_ring rows, filling in the title, the singer, a
 * rounded cover loaded by Picasso, and a play icon and label chosen by isPlaying. Taps on the play
 * area and on the set button pass the item to the one Linstener given through setButtonListener.
 * After changing isPlaying, the caller must rebind the row for its icon to change.
 */
package com.zs.callshow.musical.notec.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.base.common.ui.view.ext.clickable
import com.base.common.ui.view.image.RoundCornerTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.squareup.picasso.Picasso
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.model.ColumnListBean

class ZXNewSearchAdapter :
    BaseQuickAdapter<ColumnListBean.Data, BaseViewHolder>(R.layout.zx_item_ring) {


    /**
     * While this is null, taps on the play area and the set button do nothing.
     */
    private var mLinstener: Linstener? = null

    interface Linstener {
        fun onSet(data: ColumnListBean.Data)
        fun onPlay(position: Int, data: ColumnListBean.Data)
    }

    fun setButtonListener(linstener: Linstener?) {
        mLinstener = linstener
    }

    override fun convert(holder: BaseViewHolder, item: ColumnListBean.Data) {
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_name, item.title)
        }
        if (!TextUtils.isEmpty(item.singer)) {
            holder.setText(R.id.tv_author, item.singer)
        }
        val iv_song_img = holder.getView<ImageView>(R.id.iv_song_img)
        if (!TextUtils.isEmpty(item.imgurl)) {
            Picasso.get()
                .load(item.imgurl)
                .transform(RoundCornerTransform(12))
                .into(iv_song_img)
        }

        // Both branches write the icon and the label, so a recycled row always shows the state of
        // its current item.
        if (item.isPlaying) {
            holder.setImageResource(R.id.iv_play, R.mipmap.iv_audio_playing)//暂停
            holder.setText(R.id.tv_play, "暂停")
        } else {
            holder.setImageResource(R.id.iv_play, R.mipmap.icon_song_play)//播放
            holder.setText(R.id.tv_play, "播放")
        }

        val ll_play = holder.itemView.findViewById<LinearLayout>(com.zs.callshow.musical.R.id.ll_play)
        ll_play.clickable {
            // adapterPosition is read when the tap happens, not at bind time, so it follows later
            // moves in the list; it is -1 if the row is no longer bound to an item.
            mLinstener?.onPlay(holder.adapterPosition, item)
        }
        val tv_set = holder.itemView.findViewById<TextView>(com.zs.callshow.musical.R.id.tv_set)
        tv_set.clickable {
            mLinstener?.onSet(item)
        }


    }
}
