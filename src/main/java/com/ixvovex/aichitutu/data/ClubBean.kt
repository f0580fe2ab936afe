/*
 * Serializable club record that is passed to the club detail screen; every field is a nullable
 * string.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class ClubBean : Serializable {
    var name: String? = null
    var imgpath: String? = null
    var address: String? = null
    var concerndegree: String? = null
    var membercount: String? = null
}
