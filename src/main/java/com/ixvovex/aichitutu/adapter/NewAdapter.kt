/*
 * Shows each NewBean2 in a new_item row. newsLogo goes into the rounded preview, and the title,
 * update time and writer are shown as plain strings with no formatting. A tap opens
 * NewsDetailActivity2 with the whole bean under "data".
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.NewsDetailActivity2
import com.ixvovex.aichitutu.data.NewBean2
import com.ixvovex.model.util.image.GlideImageLoader
import com.ixvovex.model.view.RoundCornerImageView

class NewAdapter(list: MutableList<NewBean2>) : BaseQuickAdapter<NewBean2, BaseViewHolder>(R.layout.new_item, list) {
    override fun convert(helper: BaseViewHolder, item: NewBean2) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val mPreview = helper.getView<RoundCornerImageView>(R.id.mPreview)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val tvFrom = helper.getView<TextView>(R.id.tvFrom)
        GlideImageLoader.create(mPreview).loadImage(item.newsLogo)
        tvTitle.text = item.newsTitle
        tvTime.text = item.newsUpdateTime
        tvFrom.text = item.newsWriter
        // The listener is replaced on every bind and captures this row's item, so a reused view
        // never opens an earlier bean. The bean travels as an extra, so it must be Serializable or
        // Parcelable.
        clItem.setOnClickListener {
            val intent = Intent(context, NewsDetailActivity2::class.java)
            intent.putExtra("data", item)
            context.startActivity(intent)
        }
    }
}
