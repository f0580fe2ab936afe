/*
 * Shows the NBA video list in a RecyclerView with pull-to-refresh. autoRefresh starts a refresh
 * when the screen opens. Each refresh, whether automatic or pulled, loads the whole list
 * synchronously from DataManager.getNbaList and then ends the refresh animation.
 */
package com.ixvovex.aichitutu.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.NbaAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.new_list_layout.*

class NbaListActivity : BaseActivity() {
    private var mAdapter = NbaAdapter(mutableListOf())

    override fun getLayoutId(): Int {
        return R.layout.new_list_layout
    }

    override fun initView() {
        titleBar.centerTextView.text = "NBA视频集锦"
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        super.setListener()
        mRefreshLayout.setOnRefreshListener {
            // setNewData replaces the whole list rather than appending, so repeated refreshes
            // never duplicate rows.
            mAdapter.setNewData(DataManager.getNbaList(this))

            mRefreshLayout.finishRefresh()
        }

        titleBar.leftImageButton.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
