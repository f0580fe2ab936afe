/*
 * Fills each video_item row from a VideoBean: title, description text and cover image. Tapping the
 * row opens VideoDetailActivity with the whole item under the key "data".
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
import com.ixvovex.aichitutu.data.VideoBean
import com.ixvovex.model.util.image.GlideImageLoader

class VideoAdapter(list: MutableList<VideoBean>): BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.video_item,list) {
    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
         val tvTitle = helper.getView<TextView>(R.id.tvTitle)
         val tvDesc = helper.getView<TextView>(R.id.tvDesc)
        tvTitle.text = item.title
        tvDesc.text = item.descs
        GlideImageLoader.create(ivCover).loadImage(item.imgpath)
        // The listener is reattached on every bind, so a recycled row never opens the item it
        // showed before.
        clItem.setOnClickListener {
            var intent = Intent(context,VideoDetailActivity::class.java)
            intent.putExtra("data",item)
            context.startActivity(intent)
        }
    }
}
