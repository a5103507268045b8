/*
 * Binds a multi-type photo picker list. Type 1 rows load a picture with Glide and show a checked
 * or empty box. Type 2 rows are collapsed to zero height. Type 4 rows only get their layout.
 * Selection state lives in maps keyed by adapter position that callers fill through the setters,
 * and a change shows only when the row is next bound.
 */
package com.zs.callshow.musical.notec.ui.huoshan

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zs.callshow.musical.notec.R

/**
 * 选择图片 Adapter
 */
class QstqChoosePicAdapter(context: Context, list: MutableList<QstqChoosePicBean>?, intentType: Int) :
        BaseMultiItemQuickAdapter<QstqChoosePicBean, BaseViewHolder>(list) {

    /**
     * The default 3 is replaced in init by the constructor argument, because property initializers
     * run before the init block.
     */
    var intentType = 3

    val chooseTwoPicture: MutableMap<Int, Boolean> = LinkedHashMap()
    /**
     * Read by convert: a position mapped to true shows a checked box, while a missing key or false
     * shows the empty box. chooseTwoPicture is only changed by the methods below.
     */
    val chooseOnePicture: MutableMap<Int, Boolean> = LinkedHashMap()

    init {
        addItemType(1, R.layout.qt_choose_pic_iv_wm)
        addItemType(2, R.layout.qt_choose_pic_a_wm)
        addItemType(4, R.layout.qt_choose_pic_photograph)  //拍照

        // Taps on these two view ids go to the adapter's child-click listener, so the picture and
        // camera views are told apart there by id.
        addChildClickViewIds(R.id.iv_choose_pic)
        addChildClickViewIds(R.id.iv_choose_camera)
        this.intentType = intentType
    }

    /**
     * Rows already on screen keep their box until they are bound again.
     */
    fun deleteAllChoosePicture() {
        chooseOnePicture.clear()
        chooseTwoPicture.clear()
    }

    fun setChooseOnePicture(position: Int, flag: Boolean) {
        this.chooseOnePicture[position] = flag
    }

    fun setChooseTwoPicture(position: Int, flag: Boolean) {
        this.chooseTwoPicture[position] = flag
    }

    fun deleteChooseTwoPicture(position: Int) {
        this.chooseTwoPicture.remove(position)
    }

    override fun convert(holder: BaseViewHolder, item: QstqChoosePicBean) {
        when (holder.getItemViewType()) {
            2 -> {
                val container = holder.getView<FrameLayout>(R.id.fl_a_container)
                val layoutParams = container.layoutParams
                layoutParams.height = 0
                container.layoutParams = layoutParams
            }
            1 -> {
                var options = RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.glide_error_img)
                    .error(R.mipmap.glide_error_img)
                Glide.with(context).load(item.url).apply(options).into(holder.getView<ImageView>(R.id.iv_choose_pic))
                val target = holder.getView<ImageView>(R.id.iv_choose_state)
                // With no selections every row shows the empty box. Otherwise only this row's own
                // entry decides: for {3=true, 5=false}, position 3 is checked, while 5 and any
                // unlisted position are empty.
                if (chooseOnePicture.size == 0) {
                    Glide.with(context).load(context.getResources().getDrawable(R.mipmap.check_box_no)).into(target)
                } else {
                    for (entry in chooseOnePicture.entries) {
                        if (chooseOnePicture.containsKey(holder.adapterPosition)) {
                            if (chooseOnePicture.get(holder.adapterPosition)!!) {
                                Glide.with(context).load(context.getResources().getDrawable(R.mipmap.check_box)).into(target)
                            } else {
                                Glide.with(context).load(context.getResources().getDrawable(R.mipmap.check_box_no)).into(target)
                            }
                        } else {
                            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.check_box_no)).into(target)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds 0.5 to dp times screen density, so 10 dp at density 2.0 returns 20.5f.
     */
    fun dip2px(context: Context, dpValue: Int): Float {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f)
    }
}
