/*
 * One picker cell: a picture's URI text and its adapter view type.
 */
package com.zs.callshow.musical.notec.ui.huoshan

import com.chad.library.adapter.base.entity.MultiItemEntity

class QstqChoosePicBean(val url: String?, override val itemType: Int) : MultiItemEntity
