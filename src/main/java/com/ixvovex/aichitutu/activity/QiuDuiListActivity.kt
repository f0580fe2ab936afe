/*
 * Shows a list loaded from DataManager in a RecyclerView under a pull-to-refresh layout. initView
 * binds an empty adapter and starts an automatic refresh. The refresh listener from setListener is
 * the only place that loads data, so that refresh is the first load; the title-bar back button
 * closes the screen.
 */
package com.ixvovex.aichitutu.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.QiuDuiAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.new_list_layout.*

class QiuDuiListActivity : BaseActivity() {

    // Starts empty so the RecyclerView can be bound before any data exists; each refresh replaces
    // the contents.
    private var mAdapter = QiuDuiAdapter(mutableListOf())

    override fun initView() {
        titleBar.centerTextView.text = "球对列表"
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRefreshLayout.autoRefresh()
    }

    override fun initData() {

    }

    override fun setListener() {
        super.setListener()
        mRefreshLayout.setOnRefreshListener {
            // setNewData replaces the whole list instead of appending, so repeated pulls don't
            // duplicate rows.
            mAdapter.setNewData(DataManager.getQiuDuiList(this))
            // Ends the refresh right after the call returns; without it the refresh header keeps
            // spinning.
            mRefreshLayout.finishRefresh()
        }
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId() = R.layout.new_list_layout

}
