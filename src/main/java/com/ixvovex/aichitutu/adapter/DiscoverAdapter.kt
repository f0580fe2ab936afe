/*
 * Shows each DiscoverBean as a row with a rounded preview from imgpath, its title and its
 * createtime string as given. Tapping it opens the shared BaseWebActivity, not a screen of this
 * package, and hands over a page address and the title.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.DiscoverBean
import com.ixvovex.model.base.BaseWebActivity
import com.ixvovex.model.util.image.GlideImageLoader
import com.ixvovex.model.view.RoundCornerImageView

class DiscoverAdapter(list: MutableList<DiscoverBean>) : BaseQuickAdapter<DiscoverBean, BaseViewHolder>(R.layout.discover_item, list) {
    override fun convert(helper: BaseViewHolder, item: DiscoverBean) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val mPreview = helper.getView<RoundCornerImageView>(R.id.mPreview)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        GlideImageLoader.create(mPreview).loadImage(item.imgpath)
        tvTitle.text = item.title
        tvTime.text = item.createtime
        clItem.setOnClickListener {
            val intent = Intent(context, BaseWebActivity::class.java)
            // The page address is a fixed host and port with the item's id as the HTML file name.
            // An id of 42 points to 42.html on that server, and only the id changes from row to
            // row.
            intent.putExtra("url", "http://www.news-files.example:8009/fileserver/${item.id}.html")
            intent.putExtra("title", item.title)
            context.startActivity(intent)
        }
    }
}
