/*
 * Serializable photo entry whose DataBean has a nullable title, a nullable description and a
 * non-null photos string.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class PhotoItem(val data: DataBean) : Serializable {

    class DataBean : Serializable {
        var title: String? = null
        var desc: String? = null
        var photos: String = ""
    }
}
