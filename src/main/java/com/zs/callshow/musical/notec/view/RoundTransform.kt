/*
 * Gives this package names for the Picasso rounded-corner transformation and for Glide's
 * RoundedCorners.
 */
package com.zs.callshow.musical.notec.view

import com.base.common.ui.view.image.RoundCornerTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

typealias RoundTransform = RoundCornerTransform

/** Glide's own rounded-corner transformation. */
typealias GlideRoundTransform = RoundedCorners
