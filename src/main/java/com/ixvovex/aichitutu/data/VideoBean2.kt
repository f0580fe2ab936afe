/*
 * Serializable video row with a title, a picture url and a video url.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class VideoBean2 : Serializable {
    var title: String? = null
    var pictureUrl: String? = null
    var videoUrl: String? = null
}
