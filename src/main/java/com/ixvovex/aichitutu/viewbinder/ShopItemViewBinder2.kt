/*
 * Binds a variant shop card with the same fields and tap behavior as ShopItemViewBinder, on a
 * layout whose image height is set from screen width and whose title view id differs. Each bind
 * sizes the image, loads the product picture, fills the price, coupon and volume texts from
 * item.data and wires the card to ShopDetailActivity.
 */
package com.ixvovex.aichitutu.viewbinder

import android.content.Intent
import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.xuexiang.xui.utils.DensityUtils
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.ShopDetailActivity
import com.ixvovex.aichitutu.data.ShopItem
import com.ixvovex.model.util.ScreenUtil
import com.ixvovex.model.util.image.GlideImageLoader
import com.ixvovex.model.view.RoundCornerImageView

class ShopItemViewBinder2 : BaseLayoutBinder<ShopItem>(R.layout.shop_view_binder_item2){

    override fun onBindViewHolder(
        holder: BaseViewHolder<ShopItem>,
        item: ShopItem
    ) {
        // Height is half of (screen width minus 30dp). At 1080px with 30dp as 90px, that gives
        // (1080-90)/2 = 495.
        val height = (ScreenUtil.getScreenWidth(holder.context) - DensityUtils.dp2px(30f))/2f
        val data = item.data
        val ivShop = holder.get(R.id.mPreview) as RoundCornerImageView
        ScreenUtil.setViewHeight(ivShop , height.toInt())
        GlideImageLoader.create(ivShop).loadImage(data.pict_url)

        val tvTitle = holder.get(mobile.sport.app.xm.R.id.tvName) as TextView
        tvTitle.text = data.title

        val tvNow = holder.get(R.id.tvNow) as TextView
        tvNow.text = "¥${data.quanhou_jiage}"

        val tvAfter = holder.get(R.id.tvAfter) as TextView
        tvAfter.text = "¥${data.size}"

        val tvYhq = holder.get(R.id.tvYhq) as TextView
        tvYhq.text = "券 ¥${data.coupon_info_money}"

        val  tvVolume = holder.get(mobile.sport.app.xm.R.id.tvVolume) as TextView
        tvVolume.text = "月售${data.volume}"

        // Strike-through is added to the paint flags already set, such as anti-aliasing.
        tvAfter.paint.flags = tvAfter.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        val clItem = holder.get(R.id.clItem) as ConstraintLayout
        clItem.setOnClickListener {
            val intent = Intent(holder.context, ShopDetailActivity::class.java)
            // The product goes under the same "data" key that ShopItemViewBinder uses, so both
            // cards open the detail screen with the same input.
            intent.putExtra("data", data)
            holder.context.startActivity(intent)
        }

    }
}
