/*
 * Binds hot ring items to rows of zx_item_hot_song, loading a rounded cover image with Picasso and
 * showing a play or pause icon from each item's isPlaying flag. Taps on the play and set buttons
 * are passed to the Linstener given through setButtonListener. When no listener is set, the taps
 * are ignored.
 */
package com.zs.callshow.musical.notec.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.base.core.util.ext.clickWithTrigger
import com.common.base.core.util.image.RoundCornerTransform
import com.squareup.picasso.Picasso
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.model.ColumnListBean.Data
import kotlinx.android.synthetic.main.zx_item_hot_song.view.*

class ZXHotRingAdapter :
    BaseQuickAdapter<Data, BaseViewHolder>(R.layout.zx_item_hot_song) {

    private var mLinstener: Linstener? = null

    fun setButtonListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }

    interface Linstener {
        fun onPlay(position: Int, item: Data)

        fun onSet(item: Data)
    }

    override fun convert(holder: BaseViewHolder, item: Data) {
        val iv_image = holder.getView<ImageView>(R.id.iv_image)
        // The image load is skipped when imgurl is empty.
        if (!TextUtils.isEmpty(item.imgurl)) {
            // the transform is applied to the request, which is then loaded into the view
            Picasso.get()
                .load(item.imgurl)
                .transform(RoundCornerTransform(12))
                .into(iv_image)
        }
        if (item.isPlaying) {
            holder.setImageResource(R.id.iv_play, R.mipmap.icon_video_pause)
        } else {
            holder.setImageResource(R.id.iv_play, R.mipmap.icon_video_play)
        }

        holder.itemView.iv_play.clickWithTrigger {
            if (mLinstener != null) {
                // The adapter position is read when the tap happens, so it reflects the row's
                // current place in the list rather than its place at bind time.
                mLinstener?.onPlay(holder.getAdapterPosition(), item)
            }
        }
        holder.itemView.iv_set.clickWithTrigger {
            if (mLinstener != null) {
                mLinstener?.onSet(item)
            }
        }
    }
}
