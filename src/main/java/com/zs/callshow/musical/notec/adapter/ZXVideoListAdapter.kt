/*
 * Binds online video entries to rows: a rounded preview loaded by Picasso from pvurl, the name nm,
 * and a highlight when the entry's video path equals the value stored under "CallPhoneVideo" in
 * MmkvUtil. Binding also writes that store: when call show is disabled, the stored value is
 * emptied, so no row is highlighted and later reads see it empty.
 */
package com.zs.callshow.musical.notec.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.squareup.picasso.Picasso
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.ext.getVideoPath
import com.zs.callshow.musical.notec.model.VideoListBean
import com.zs.callshow.musical.notec.util.MmkvUtil
import com.zs.callshow.musical.notec.util.isCallShowEnabled
import com.zs.callshow.musical.notec.view.RoundTransform

class ZXVideoListAdapter : BaseQuickAdapter<VideoListBean.DataDTO, BaseViewHolder>(R.layout.zx_item_video_list) {
    override fun convert(holder: BaseViewHolder, item: VideoListBean.DataDTO) {
        val iv_video = holder.getView<ImageView>(R.id.iv_video)
        // With an empty preview URL or name the recycled row's old image or name is cleared.
        if (!TextUtils.isEmpty(item.pvurl)) {
            // RoundTransform(12) rounds the preview's corners; the load runs asynchronously, and a
            // new load into the same view replaces its earlier request.
            Picasso.get().load(item.pvurl).transform(RoundTransform(12)).into(iv_video)
        } else {
            Picasso.get().cancelRequest(iv_video)
            iv_video.setImageDrawable(null)
        }

        if (!TextUtils.isEmpty(item.nm)) {
            holder.setText(R.id.tv_name, item.nm)
        } else {
            holder.setText(R.id.tv_name, "")
        }
        // Without call show enabled no video counts as selected
        if (!isCallShowEnabled(context)) {
            MmkvUtil.set("CallPhoneVideo", "")
        }
        // getVideoPath turns the remote url into the form the store holds before comparing; the
        // highlight is set in both branches so recycled rows are reset.
        if (getVideoPath(item.url).equals(MmkvUtil.getString("CallPhoneVideo"))) {
            holder.setVisible(R.id.iv_bg, true)
        } else {
            holder.setVisible(R.id.iv_bg, false)
        }
    }
}
