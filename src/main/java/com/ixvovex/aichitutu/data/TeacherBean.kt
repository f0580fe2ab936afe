/*
 * Serializable teacher with a name and a head picture. betweenYM starts as an empty BetweenYM, so
 * the detail screen reads its fields without a null check.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class TeacherBean : Serializable {
    var name: String? = null
    var headimgpath: String? = null
    var betweenYM: BetweenYM = BetweenYM()

    class BetweenYM : Serializable {
        var timestr: String? = null
        var unit: String? = null
    }
}
