/*
 * Serializable record with an id, a title, a picture path and a creation time, all of them
 * nullable strings.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class DiscoverBean : Serializable {
    var id: String? = null
    var title: String? = null
    var imgpath: String? = null
    var createtime: String? = null
}
