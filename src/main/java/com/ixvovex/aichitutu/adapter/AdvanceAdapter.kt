/*
 * Binds each VideoBean2 to an advance_item row, putting the title in tvTitle and loading
 * pictureUrl into ivCover through GlideImageLoader. Tapping the row opens AdvanceListActivity and
 * passes the row's one-based position and its title as extras.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.AdvanceListActivity
import com.ixvovex.aichitutu.data.VideoBean2
import com.ixvovex.model.util.image.GlideImageLoader

class AdvanceAdapter(list: MutableList<VideoBean2>) : BaseQuickAdapter<VideoBean2, BaseViewHolder>(R.layout.advance_item, list) {
    override fun convert(helper: BaseViewHolder, item: VideoBean2) {
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        helper.getView<TextView>(R.id.tvTitle).text = item.title
        GlideImageLoader.create(ivCover).loadImage(item.pictureUrl)
        clItem.setOnClickListener {
            val intent = Intent(context, AdvanceListActivity::class.java)
            // getItemPosition is called when the row is tapped, not when it is bound, and returns
            // the item's index in the adapter's list; adding one makes the first row send 1 and
            // the third row send 3.
            intent.putExtra("position", getItemPosition(item) + 1)
            intent.putExtra("title", item.title)
            context.startActivity(intent)
        }
    }
}
