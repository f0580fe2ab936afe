/*
 * Serializable team with a Chinese name and a logo, both nullable; the live detail screen
 * tolerates either being null.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class TeamsBean : Serializable {
    var name_zh: String? = null
    var logo: String? = null
}
