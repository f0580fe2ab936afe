/*
 * Serializable news list entry with an id, a title, a logo, a writer and an update time, all of
 * them nullable strings.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class NewBean2 : Serializable {
    var newsId: String? = null
    var newsTitle: String? = null
    var newsLogo: String? = null
    var newsWriter: String? = null
    var newsUpdateTime: String? = null
}
