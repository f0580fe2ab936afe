package com.ixvovex.aichitutu.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder

/**
 * A MultiType binder whose rows are inflated from one layout.
 */
abstract class BaseLayoutBinder<T>(private val layoutId: Int) : ItemViewBinder<T, BaseViewHolder<T>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<T> {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        return BaseViewHolder(inflater.inflate(layoutId, parent, false))
    }
}
