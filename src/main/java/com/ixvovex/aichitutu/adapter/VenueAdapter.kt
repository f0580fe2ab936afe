/*
 * Fills each advance_item row from a VenueBean: title, and a cover image taken from the item's
 * image list. Tapping the row opens VenueDetailActivity with the item.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.VenueDetailActivity
import com.ixvovex.aichitutu.data.VenueBean
import com.ixvovex.model.util.image.GlideImageLoader

class VenueAdapter (list: MutableList<VenueBean>): BaseQuickAdapter<VenueBean, BaseViewHolder>(R.layout.advance_item,list) {
    override fun convert(helper: BaseViewHolder, item: VenueBean) {
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        helper.getView<TextView>(R.id.tvTitle).text = item.stadiumItemName
        // Assumes imageList holds at least one entry; only the first image's URL is used as the
        // cover.
        GlideImageLoader.create(ivCover).loadImage(item.imageList[0].imageUrl)
        // The listener is rebound each time so it carries the item the recycled row now shows.
        clItem.setOnClickListener {
            var intent = Intent(context,VenueDetailActivity::class.java)
            intent.putExtra("data",item)
            context.startActivity(intent)
        }
    }
}
