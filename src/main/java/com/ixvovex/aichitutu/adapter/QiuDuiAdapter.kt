/*
 * Binds each QiuDuiBean to a qiudui_item row. It loads the team logo, builds a name from teamCity
 * and teamCnName, picks one of two area labels and sets a colour strip. A tap opens
 * QiuDuiDetailActivity with the whole bean under "data".
 */
package com.ixvovex.aichitutu.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.QiuDuiDetailActivity
import com.ixvovex.aichitutu.data.QiuDuiBean
import com.ixvovex.model.util.image.GlideImageLoader

class QiuDuiAdapter(list: MutableList<QiuDuiBean>) :
    BaseQuickAdapter<QiuDuiBean, BaseViewHolder>(R.layout.qiudui_item, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: QiuDuiBean) {
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvArea = helper.getView<TextView>(R.id.tvArea)
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val colorView = helper.getView<View>(R.id.color)
        GlideImageLoader.create(ivAvatar).loadImage(item.teamLogo)
        // City and name are joined with no separator between them.
        tvName.text = item.teamCity + item.teamCnName
        // Only the exact lowercase "west" picks the first label. Any other value, such as "West"
        // or an empty string, shows the other label.
        if (item.teamArea == "west") {
            tvArea.text = "西部"
        } else {
            tvArea.text = "东部"
        }
        // teamColor must be a string that Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
        // Anything else throws IllegalArgumentException during the bind.
        colorView.setBackgroundColor(Color.parseColor(item.teamColor))
        clItem.setOnClickListener {
            val intent = Intent(context, QiuDuiDetailActivity::class.java)
            intent.putExtra("data", item)
            context.startActivity(intent)
        }
    }

}
