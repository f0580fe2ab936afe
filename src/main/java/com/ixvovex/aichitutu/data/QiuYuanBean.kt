/*
 * Serializable player record with Chinese and English names, a picture, a position, a height, a
 * weight, a jersey number, a team name and a description, all nullable strings.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class QiuYuanBean : Serializable {
    var playerCnName: String? = null
    var playerEnName: String? = null
    var playerLogo: String? = null
    var playerPosition: String? = null
    var playerHeight: String? = null
    var playerWeight: String? = null
    var playerJerseyNum: String? = null
    var teamName: String? = null
    var playerDescription: String? = null
}
