package com.ixvovex.aichitutu.data

import java.io.Serializable

/**
 * A video with its description and list picture; its detail plays it as an NbaBean.
 */
class VideoBean : NbaBean() {
    /**
     * imgpath is separate from the inherited img field.
     */
    var descs: String? = null
    var imgpath: String? = null
}
