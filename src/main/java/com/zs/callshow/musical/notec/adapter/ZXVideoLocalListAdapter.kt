/*
 * Binds videos found on the device to rows: a MediaStore mini thumbnail drawn with rounded corners
 * by Glide, the duration as minutes and seconds, and a highlight when the item's contentUri text
 * equals the "CallPhoneVideo" value in MmkvUtil. As in the online list, binding empties that
 * stored value when call show is disabled.
 */
package com.zs.callshow.musical.notec.adapter

import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.model.VideoInfo
import com.zs.callshow.musical.notec.util.MmkvUtil
import com.zs.callshow.musical.notec.util.isCallShowEnabled
import com.zs.callshow.musical.notec.view.GlideRoundTransform

/**
 * desc   : 本地
 */
class ZXVideoLocalListAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.zx_item_video_list) {
    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        if (item.contentUri != null) {
            // The thumbnail is looked up synchronously by item.id; contentUri only decides whether
            // the lookup runs.
            val bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, item.id, MediaStore.Video.Thumbnails.MINI_KIND, null)
            if (bitmap != null) {
                Glide.with(context).load(bitmap).transform(GlideRoundTransform(12)).into(holder.getView<ImageView>(R.id.iv_video))
            }
        }
        // The duration is in milliseconds and shows as minutes:seconds. For example, 75500 ms
        // gives 75 s, shown as "01:15", and 7000 ms gives "00:07".
        val seconds = item.duration / 1000 % 60
        // %02d pads minutes to two digits, while seconds are padded by hand below; minutes never
        // roll into hours, so 3700000 ms shows as "61:40".
        val minutes = "%02d".format(item.duration / 1000 / 60)
        if (seconds < 10) {
            holder.setText(R.id.tv_name, "$minutes:0$seconds")
        } else {
            holder.setText(R.id.tv_name, "$minutes:$seconds")
        }
        // Without call show enabled no video counts as selected
        if (!isCallShowEnabled(context)) {
            MmkvUtil.set("CallPhoneVideo", "")
        }
        // toString() on a null contentUri gives the text "null", so such an item matches only a
        // stored value with that same text.
        if (item.contentUri.toString().equals(MmkvUtil.getString("CallPhoneVideo"))) {
            holder.setVisible(R.id.iv_bg, true)
        } else {
            holder.setVisible(R.id.iv_bg, false)
        }
    }
}
