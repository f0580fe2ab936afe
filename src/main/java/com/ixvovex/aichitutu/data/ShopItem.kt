/*
 * Serializable shop entry that wraps a DataBean. Its fields are title, pict_url, quanhou_jiage,
 * size, coupon_info_money and volume, all nullable strings.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class ShopItem(val data: DataBean) : Serializable {

    class DataBean : Serializable {
        var title: String? = null
        var pict_url: String? = null
        var quanhou_jiage: String? = null
        var size: String? = null
        var coupon_info_money: String? = null
        var volume: String? = null
    }
}
