/*
 * Lists NbaBean items in the same advance_item layout that AdvanceAdapter uses, showing the title
 * and loading img as the cover. A tap hands the whole bean to VideoDetailActivity as the "data"
 * extra, so NbaBean must be Serializable or Parcelable.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.VideoDetailActivity
import com.ixvovex.aichitutu.data.NbaBean
import com.ixvovex.model.util.image.GlideImageLoader

class NbaAdapter(list: MutableList<NbaBean>) : BaseQuickAdapter<NbaBean, BaseViewHolder>(R.layout.advance_item, list) {
    override fun convert(helper: BaseViewHolder, item: NbaBean) {
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        helper.getView<TextView>(R.id.tvTitle).text = item.title
        GlideImageLoader.create(ivCover).loadImage(item.img)
        // The listener is set again on each bind, so a recycled row opens its current item.
        clItem.setOnClickListener {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("data", item)
            context.startActivity(intent)
        }
    }
}
