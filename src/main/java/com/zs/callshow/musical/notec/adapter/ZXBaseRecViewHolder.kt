/*
 * Defines an open RecyclerView view holder that only wraps an item view.
 */
package com.zs.callshow.musical.notec.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ZXBaseRecViewHolder(view: View) : RecyclerView.ViewHolder(view)
