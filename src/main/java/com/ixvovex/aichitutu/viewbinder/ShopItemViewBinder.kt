/*
 * Binds one shop product card: picture, title, current price, struck-through price taken from
 * size, coupon amount and volume label, and a tap opens ShopDetailActivity with the product. Every
 * bind fetches the views by id and rebuilds each text from item.data, so a recycled view shows
 * only the newest item.
 */
package com.ixvovex.aichitutu.viewbinder

import android.content.Intent
import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.ShopDetailActivity
import com.ixvovex.aichitutu.data.ShopItem
import com.ixvovex.model.util.image.GlideImageLoader
import com.ixvovex.model.view.RoundCornerImageView

class ShopItemViewBinder : BaseLayoutBinder<ShopItem>(
    R.layout.shop_view_binder_item
) {

    override fun onBindViewHolder(
        holder: BaseViewHolder<ShopItem>,
        item: ShopItem
    ) {

        val data = item.data
        val ivShop = holder.get(mobile.sport.app.xm.R.id.ivShop) as RoundCornerImageView
        GlideImageLoader.create(ivShop).loadImage(data.pict_url)

        val tvTitle = holder.get(com.ixvovex.model.R.id.tvTitle) as TextView
        tvTitle.text = data.title

        val tvNow = holder.get(R.id.tvNow) as TextView
        // Prices come from a string template with a leading ¥ and no rounding, so each field
        // appears in its own string form.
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
            // The product object is passed under the key "data", and the receiving screen must
            // read that same key.
            intent.putExtra("data", data)
            holder.context.startActivity(intent)
        }
    }

}
