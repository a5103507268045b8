/*
 * Rounds a bitmap's corners for Picasso by calling Glide's TransformationUtils, with a
 * BitmapPoolAdapter passed as the bitmap pool.
 */
package com.base.common.ui.view.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.squareup.picasso.Transformation

/** Picasso transformation that rounds a bitmap's corners by [radius] px. */
class RoundCornerTransform(private val radius: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val result = TransformationUtils.roundedCorners(BitmapPoolAdapter(), source, radius)
        // Picasso expects the source to be recycled when a different bitmap is returned; if Glide
        // returned the source itself, it must stay usable.
        if (result != source) {
            source.recycle()
        }
        return result
    }

    /**
     * Putting the radius in the key keeps Picasso's cache entries apart for each radius.
     */
    override fun key(): String = "RoundCornerTransform($radius)"
}
