/*
 * Shows a refreshable vertical list of Video2Adapter rows taken from DataManager.getVideo2List,
 * titled by the "title" extra, with a back button that closes the screen. The adapter starts with
 * an empty list. It gets rows only when the refresh handler installed in setListener runs, and
 * initView asks for such a refresh.
 */
package com.ixvovex.aichitutu.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.Video2Adapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.new_list_layout.*

/**
 * The videos of one entry of the advance list: "position" (1-based) picks video{position}.json.
 */
class AdvanceListActivity : BaseActivity() {

    private var mAdapter = Video2Adapter(mutableListOf())

    override fun getLayoutId() = R.layout.new_list_layout

    override fun initView() {
        titleBar.centerTextView.text = intent.getStringExtra("title")
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRefreshLayout.autoRefresh()
    }

    override fun initData() {
    }

    override fun setListener() {
        super.setListener()
        mRefreshLayout.setOnRefreshListener {
            // A missing extra falls back to 1, and the number is passed on as text, so position 3
            // asks DataManager for "3".
            val position = intent.getIntExtra("position", 1)
            // toMutableList hands the adapter its own mutable copy of the returned list, and
            // setNewData swaps it in.
            mAdapter.setNewData(DataManager.getVideo2List(this, position.toString()).toMutableList())
            // The load above is synchronous, so the refresh indicator is closed as soon as the
            // rows are set.
            mRefreshLayout.finishRefresh()
        }
        titleBar.leftImageButton.setOnClickListener { finish() }
    }
}
