/*
 * Serializable venue with a name and an imageList that starts as an empty list rather than null.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class VenueBean : Serializable {
    var stadiumItemName: String? = null
    var imageList: List<ImageBean> = listOf()

    class ImageBean : Serializable {
        var imageUrl: String? = null
    }
}
