/*
 * Shows the player list in a vertical RecyclerView whose QiuYuanAdapter is built from
 * DataManager.getQiuYuanList. This happens each time BaseFragment calls initView, so a recreated
 * view reloads the data. There is no refresh.
 */
package com.ixvovex.aichitutu.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.QiuYuanAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_list.*

/**
 * The players tab.
 */
class QiuYuanFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_list

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = QiuYuanAdapter(DataManager.getQiuYuanList(requireContext()))
    }
}
