/*
 * Fills advance_item rows from VideoBean2 items with a title and a cover picture. Unlike the other
 * adapters, a tap opens the generic BaseWebActivity. It passes only the video's URL, not the whole
 * item.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.VideoBean2
import com.ixvovex.model.base.BaseWebActivity
import com.ixvovex.model.util.image.GlideImageLoader

class Video2Adapter(list: MutableList<VideoBean2>): BaseQuickAdapter<VideoBean2, BaseViewHolder>(R.layout.advance_item,list) {
    override fun convert(helper: BaseViewHolder, item: VideoBean2) {
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        helper.getView<TextView>(R.id.tvTitle).text = item.title
        GlideImageLoader.create(ivCover).loadImage(item.pictureUrl)
        // Only videoUrl is sent, under the key "url", so the web screen receives a plain string
        // rather than the bean.
        clItem.setOnClickListener {
            var intent = Intent(context,BaseWebActivity::class.java)
            intent.putExtra("url",item.videoUrl)
            context.startActivity(intent)
        }
    }
}
