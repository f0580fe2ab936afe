/*
 * Binds the home header row: three image tiles each open their own list screen, a banner is sized
 * from screen width, and a nested vertical list is filled from DataManager. All of this runs in
 * onBindViewHolder, which reads views through holder.get and uses holder.context to launch screens
 * and to measure. The HomeTopItem passed in is never read.
 */
package com.ixvovex.aichitutu.viewbinder

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.NbaListActivity
import com.ixvovex.aichitutu.activity.QiuDuiListActivity
import com.ixvovex.aichitutu.activity.QiuYuanListActivity
import com.ixvovex.aichitutu.adapter.NbaAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.aichitutu.data.HomeTopItem
import com.ixvovex.model.util.ScreenUtil

class HomeTopViewBinder : BaseLayoutBinder<HomeTopItem>(R.layout.home_top_view_binder_item) {

    override fun onBindViewHolder(
        holder: BaseViewHolder<HomeTopItem>,
        item: HomeTopItem
    ) {
        val ivC2 = holder.get(R.id.ivC2) as ImageView
        val ivC3 = holder.get(R.id.ivC3) as ImageView
        val ivC4 = holder.get(R.id.ivC4) as ImageView

        // Each bind sets a new listener, which replaces any listener left on a recycled view, so
        // each tile keeps opening its own screen.
        ivC2.setOnClickListener {
            val intent = Intent(holder.context, QiuYuanListActivity::class.java)
            holder.context.startActivity(intent)
        }

        ivC3.setOnClickListener {
            val intent = Intent(holder.context, QiuDuiListActivity::class.java)
            holder.context.startActivity(intent)
        }

        ivC4.setOnClickListener {
            val intent = Intent(holder.context, NbaListActivity::class.java)
            holder.context.startActivity(intent)
        }


        val ivBanner = holder.get(mobile.sport.app.xm.R.id.ivBanner) as ImageView
        // Height is width divided by 1.77, so a 1080px-wide screen gives about 610.2, which is
        // truncated to 610.
        val height = ScreenUtil.getScreenWidth(holder.context) / 1.77f
        ScreenUtil.setViewHeight(ivBanner , height.toInt())

        // Each bind creates a new empty adapter and fills it only after the RecyclerView has both
        // its adapter and its layout manager.
        val adapter = NbaAdapter(mutableListOf())
        val mRecyclerView = holder.get(mobile.sport.app.xm.R.id.mRecyclerView) as RecyclerView
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = LinearLayoutManager(holder.context)
        adapter.setNewData(DataManager.getNbaList(holder.context))

    }

}
