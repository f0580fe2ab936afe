/*
 * Serializable nesting for match data in which only MatchesBean carries fields. These are the
 * event and team ids as strings, the full goal counts as Ints defaulting to 0, a numeric status
 * and a Long start time.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class LiveBean : Serializable {

    class DataBean : Serializable {

        class MatchesBean : Serializable {
            var event_id: String? = null
            var home_team_id: String? = null
            var guest_team_id: String? = null
            var home_goal_all: Int = 0
            var guest_goal_all: Int = 0
            var status: Int = 0
            var t_start_time: Long = 0
        }
    }
}
