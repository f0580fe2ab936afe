/*
 * Shows a ShopItem.DataBean from the "data" extra: its title, its picture, then quanhou_jiage,
 * size under the original-price label, the coupon amount and the volume.
 */
package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.data.ShopItem

class ShopDetailActivity : BaseDetailActivity() {

    override fun initView() {
        val data = intent.getSerializableExtra("data") as ShopItem.DataBean
        show(
            data.title, listOf(data.pict_url),
            "券后价：¥${data.quanhou_jiage}\n原价：¥${data.size}\n优惠券：¥${data.coupon_info_money}\n月售：${data.volume}"
        )
    }
}
