/*
 * Shows the news list in a RecyclerView with pull-to-refresh. autoRefresh starts a refresh on
 * open. Every refresh loads the full list synchronously from DataManager.getNewList and then stops
 * the refresh animation.
 */
package com.ixvovex.aichitutu.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.NewAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.new_list_layout.*

class NewsListActivity : BaseActivity() {
    private var mAdapter = NewAdapter(mutableListOf())

    override fun getLayoutId(): Int {
        return R.layout.new_list_layout
    }

    override fun initView() {
        titleBar.centerTextView.text = "资讯列表"
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        super.setListener()
        mRefreshLayout.setOnRefreshListener {
            // Each refresh replaces the adapter's data, so pulling again reloads rather than
            // appending.
            mAdapter.setNewData(DataManager.getNewList(this))

            mRefreshLayout.finishRefresh()
        }

        titleBar.leftImageButton.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
