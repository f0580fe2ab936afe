/*
 * Fills each club_item row from a ClubBean. imgpath goes to a circular avatar load, and name,
 * address, concerndegree and membercount go into their four text views. A tap passes the whole
 * bean to ClubDetailActivity under the "data" extra, so ClubBean has to be Serializable or
 * Parcelable for that putExtra call to compile.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.ClubDetailActivity
import com.ixvovex.aichitutu.data.ClubBean
import com.ixvovex.model.util.image.GlideImageLoader

class ClubAdapter(list: MutableList<ClubBean>) : BaseQuickAdapter<ClubBean, BaseViewHolder>(R.layout.club_item, list) {
    override fun convert(helper: BaseViewHolder, item: ClubBean) {
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvAddress = helper.getView<TextView>(R.id.tvAddress)
        val tvHot = helper.getView<TextView>(R.id.tvHot)
        val tvMember = helper.getView<TextView>(R.id.tvMember)
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        GlideImageLoader.create(ivAvatar).loadCircleImage(item.imgpath)
        tvName.text = item.name
        tvAddress.text = item.address
        tvHot.text = item.concerndegree
        tvMember.text = item.membercount
        // The listener is set again on every bind, so a recycled row opens the bean it shows now,
        // not the one it showed before.
        clItem.setOnClickListener {
            val intent = Intent(context, ClubDetailActivity::class.java)
            intent.putExtra("data", item)
            context.startActivity(intent)
        }
    }
}
