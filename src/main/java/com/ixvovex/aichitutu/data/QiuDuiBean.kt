/*
 * Serializable team record whose eleven fields are all nullable strings. Wins, losses and
 * teamColor therefore arrive as text rather than as numbers or colours.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class QiuDuiBean : Serializable {
    var teamCnName: String? = null
    var teamCity: String? = null
    var teamLogo: String? = null
    var teamColor: String? = null
    var teamArea: String? = null
    var teamVenue: String? = null
    var teamWins: String? = null
    var teamLosses: String? = null
    var teamSerial: String? = null
    var teamCoach: String? = null
    var teamBrief: String? = null
}
