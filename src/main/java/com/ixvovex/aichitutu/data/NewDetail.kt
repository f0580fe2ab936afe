/*
 * Serializable news detail. The article text sits in data.newsText, and data itself may be null.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class NewDetail : Serializable {
    val data: DataBean? = null

    class DataBean : Serializable {
        var newsText: String? = null
    }
}
