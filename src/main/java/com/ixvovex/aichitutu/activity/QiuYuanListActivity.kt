/*
 * Shows a list from DataManager in a RecyclerView under a pull-to-refresh layout. initView binds
 * an empty adapter and calls autoRefresh. The refresh listener registered in setListener does the
 * actual load, so data arrives only through a refresh. The title-bar back button finishes the
 * activity.
 */
package com.ixvovex.aichitutu.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.QiuYuanAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.new_list_layout.*

class QiuYuanListActivity : BaseActivity() {

    // Begins with an empty list so the view can be bound before the first refresh fills it.
    private var mAdapter = QiuYuanAdapter(mutableListOf())

    override fun initView() {
        titleBar.centerTextView.text = "球员列表"
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRefreshLayout.autoRefresh()
    }

    override fun initData() {

    }

    override fun setListener() {
        super.setListener()
        mRefreshLayout.setOnRefreshListener {
            // setNewData swaps in the full list, so each refresh replaces rows rather than adding
            // to them.
            mAdapter.setNewData(DataManager.getQiuYuanList(this))
            // Refresh is closed right after loading; without this the header stays in its loading
            // state.
            mRefreshLayout.finishRefresh()
        }
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId() = R.layout.new_list_layout

}
