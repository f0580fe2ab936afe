/*
 * Open serializable video record with a title, a picture and a url; VideoBean extends it.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

open class NbaBean : Serializable {
    var title: String? = null
    var img: String? = null
    var url: String? = null
}
