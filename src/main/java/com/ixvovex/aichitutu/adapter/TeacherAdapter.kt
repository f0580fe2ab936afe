/*
 * Fills each teacher_item row from a TeacherBean: a photo sized from the screen width, and the
 * name with the length of teaching. Tapping the row opens TeacherDetailActivity with that item
 * under the key "data".
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.DensityUtils
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.TeacherDetailActivity
import com.ixvovex.aichitutu.data.TeacherBean
import com.ixvovex.model.util.ScreenUtil
import com.ixvovex.model.util.image.GlideImageLoader

class TeacherAdapter (list: MutableList<TeacherBean>): BaseQuickAdapter<TeacherBean, BaseViewHolder>(R.layout.teacher_item,list) {
    override fun convert(helper: BaseViewHolder, item: TeacherBean) {
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
        val tvName = helper.getView<TextView>(R.id.tvName)
        // The photo height is the screen width minus 18dp, divided by 1.5. For a 1080px-wide
        // screen at density 3, that is (1080 - 54) / 1.5 = 684px, and toInt truncates any
        // fraction.
        val h = (ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(9f+9f))/1.5f
        ScreenUtil.setViewHeight(ivAvatar,h.toInt())
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        GlideImageLoader.create(ivAvatar).loadImage(item.headimgpath)
        // The teaching time is built from betweenYM.timestr followed by its unit, e.g. "5" and "年"
        // give "(教龄：5年）" after the name.
        tvName.text = item.name + "(教龄："+item.betweenYM.timestr+item.betweenYM.unit+"）"
        // The listener is set again on each bind so it captures the item now shown in the recycled
        // row.
        clItem.setOnClickListener {
            var intent = Intent(context,TeacherDetailActivity::class.java)
            intent.putExtra("data",item)
            context.startActivity(intent)

        }
    }
}
