/*
 * Generic RecyclerView holder that exposes the row's context and a findViewById shortcut; T only
 * ties it to a binder's item type.
 */
package com.ixvovex.aichitutu.viewbinder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context = itemView.context

    fun get(id: Int): View = itemView.findViewById(id)
}
