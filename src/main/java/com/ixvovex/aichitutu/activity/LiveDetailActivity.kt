package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.data.EventsBean
import com.ixvovex.aichitutu.data.LiveBean
import com.ixvovex.aichitutu.data.TeamsBean

/**
 * A match from "data1"; its home team, guest team and event ("data2" to "data4") may be missing.
 */
class LiveDetailActivity : BaseDetailActivity() {

    override fun initView() {
        // Only the match is required; the nullable casts below accept a missing extra.
        val match = intent.getSerializableExtra("data1") as LiveBean.DataBean.MatchesBean
        // A missing team falls back to 主队 or 客队, and a missing event leaves the title empty.
        val home = intent.getSerializableExtra("data2") as TeamsBean?
        val guest = intent.getSerializableExtra("data3") as TeamsBean?
        val event = intent.getSerializableExtra("data4") as EventsBean?
        show(
            event?.short_name_zh, listOf(home?.logo, guest?.logo),
            "${home?.name_zh ?: "主队"} ${match.home_goal_all} - ${match.guest_goal_all} ${guest?.name_zh ?: "客队"}"
        )
    }
}
