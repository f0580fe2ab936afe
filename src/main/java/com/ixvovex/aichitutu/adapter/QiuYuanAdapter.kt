/*
 * Fills each row of a qqiuyuan_item list from a QiuYuanBean: avatar, name, position and team.
 * Tapping the row opens QiuYuanDetailActivity for that item. BaseQuickAdapter calls convert every
 * time a recycled row is bound to a new item.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.QiuYuanDetailActivity
import com.ixvovex.aichitutu.data.QiuYuanBean
import com.ixvovex.model.util.image.GlideImageLoader

class QiuYuanAdapter(list: MutableList<QiuYuanBean>): BaseQuickAdapter<QiuYuanBean, BaseViewHolder>(R.layout.qqiuyuan_item,list) {
    override fun convert(helper: BaseViewHolder, item: QiuYuanBean) {
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvDui = helper.getView<TextView>(R.id.tvDui)
        val tvWeiZi = helper.getView<TextView>(R.id.tvWeiZi)
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        GlideImageLoader.create(ivAvatar).loadImage(item.playerLogo)
        // Both names go on one line with full-width brackets, e.g. playerCnName "A" and
        // playerEnName "B" show as "A（B）".
        tvName.text = item.playerCnName+"（"+item.playerEnName+"）"
        tvWeiZi.text = "（"+item.playerPosition+"）"
        tvDui.text = item.teamName

        // The listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows.
        clItem.setOnClickListener {
            var intent = Intent(context,QiuYuanDetailActivity::class.java)
            intent.putExtra("data",item)
            context.startActivity(intent)

        }
    }
}
