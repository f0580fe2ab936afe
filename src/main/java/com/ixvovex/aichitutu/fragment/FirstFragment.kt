package com.ixvovex.aichitutu.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.HomeTopItem
import com.ixvovex.aichitutu.viewbinder.HomeTopViewBinder
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_list.*

/**
 * The home tab: one HomeTopItem row with the banner, the entries and the NBA video list.
 */
class FirstFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_list

    override fun initView() {
        val adapter = MultiTypeAdapter()
        // Register before setting items; MultiType throws when binding an unregistered class.
        adapter.register(HomeTopItem::class.java, HomeTopViewBinder())
        // Exactly one item: the whole home page is that one row, holding banner, entries and video
        // list.
        adapter.items = listOf(HomeTopItem())
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
    }
}
