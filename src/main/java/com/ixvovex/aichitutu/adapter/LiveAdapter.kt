/*
 * Renders one match per live_item row. Two lookup maps, set through setKey, turn the match's team
 * and event ids into names and logos. Each bind first resets the score views to defaults and then
 * lets the status branch override them. A tap sends the match and the beans looked up for it to
 * LiveDetailActivity.
 */
package com.ixvovex.aichitutu.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.LiveDetailActivity
import com.ixvovex.aichitutu.data.EventsBean
import com.ixvovex.aichitutu.data.LiveBean
import com.ixvovex.aichitutu.data.TeamsBean
import com.ixvovex.model.util.image.GlideImageLoader
import java.text.SimpleDateFormat
import java.util.Date

class LiveAdapter(list: MutableList<LiveBean.DataBean.MatchesBean>) :
    BaseQuickAdapter<LiveBean.DataBean.MatchesBean, BaseViewHolder>(R.layout.live_item, list) {

    /**
     * Keyed by team id and empty until setKey runs, so until then every row shows blank team names
     * and a null logo load.
     */
    private var teams: Map<String, TeamsBean> = mapOf()
    private var events: Map<String, EventsBean> = mapOf()

    /**
     * Only swaps the maps and does not ask the adapter to rebind, so rows already on screen keep
     * their old names until the caller refreshes the list.
     */
    fun setKey(teams: Map<String, TeamsBean>, events: Map<String, EventsBean>) {
        this.teams = teams
        this.events = events
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: LiveBean.DataBean.MatchesBean) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvVS = helper.getView<TextView>(R.id.tvVS)
        val tvHomeGoal = helper.getView<TextView>(R.id.tvHomeGoal)
        val ivHomeGoal = helper.getView<ImageView>(R.id.ivHomeGoal)
        val tvHomeName = helper.getView<TextView>(R.id.tvHomeName)
        val tvGuestGoal = helper.getView<TextView>(R.id.tvGuestGoal)
        val ivGuestGoal = helper.getView<ImageView>(R.id.ivGuestGoal)
        val tvGuestName = helper.getView<TextView>(R.id.tvGuestName)
        val tvPlay = helper.getView<TextView>(R.id.tvPlay)

        // Any of these lookups can be null; the views that depend on them are then cleared, so a
        // recycled row shows nothing of its last match.
        val homeTeam = teams[item.home_team_id]
        val guestTeam = teams[item.guest_team_id]
        val event = events[item.event_id]

        if (homeTeam != null) {
            GlideImageLoader.create(ivHomeGoal).loadImage(homeTeam.logo)
            tvHomeName.text = homeTeam.name_zh
        } else {
            GlideImageLoader.create(ivHomeGoal).loadImage(null)
            tvHomeName.text = ""
        }

        if (guestTeam != null) {
            GlideImageLoader.create(ivGuestGoal).loadImage(guestTeam.logo)
            tvGuestName.text = guestTeam.name_zh
        } else {
            GlideImageLoader.create(ivGuestGoal).loadImage(null)
            tvGuestName.text = ""
        }

        if (event != null) {
            tvName.text = event.short_name_zh
        } else {
            tvName.text = ""
        }

        // The lambda captures the lookups made in this bind, so the detail screen gets the same
        // team and event beans the row displays.
        clItem.setOnClickListener {
            val intent = Intent(context, LiveDetailActivity::class.java)
            intent.putExtra("data1", item)
            // A missing team or event goes through as a null extra.
            intent.putExtra("data2", homeTeam)
            intent.putExtra("data3", guestTeam)
            intent.putExtra("data4", event)
            context.startActivity(intent)
        }

        // These defaults are written on every bind because status 1 hides both goals, changes tvVS
        // and recolours tvPlay; without the reset, a recycled row would carry those changes into a
        // started match.
        tvVS.text = "-"
        tvHomeGoal.visibility = View.VISIBLE
        tvHomeGoal.text = "${item.home_goal_all}"
        tvGuestGoal.visibility = View.VISIBLE
        tvGuestGoal.text = "${item.guest_goal_all}"
        tvPlay.setTextColor(ContextCompat.getColor(context, R.color.base_color))

        // Status picks the labels. 1 shows the start time as HH:mm with VS and no score. 2 and 4
        // show elapsed minutes. 3 shows a fixed single-character mark. 8 and any other value show
        // the finished text. Every branch sets the tvTime colour.
        when (item.status) {
            1 -> {
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.text_color_9))
                tvPlay.setTextColor(ContextCompat.getColor(context, R.color.text_color_6))
                tvPlay.text = "暂未开始"
                tvVS.text = "VS"
                tvHomeGoal.visibility = View.GONE
                tvGuestGoal.visibility = View.GONE
                tvTime.text =
                    timeStamp2Date(item.t_start_time.toString(), "HH:mm")
            }
            2 -> {
                tvPlay.text = "比赛中"
                tvTime.setTextColor(Color.RED)
                // Elapsed time is counted in whole minutes between now and t_start_time, truncated
                // by integer division, so a difference of 1,830,000 ms gives 30.
                tvTime.text = "${(System.currentTimeMillis() - item.t_start_time) / 1000 / 60}'上"
            }
            3 -> {
                tvPlay.text = "中场休息"
                tvTime.setTextColor(Color.RED)
                tvTime.text = "中"
            }
            4 -> {
                tvPlay.text = "比赛中"
                tvTime.setTextColor(Color.RED)
                // Adds 45 to the same count, so 60 elapsed minutes show as 105.
                tvTime.text = "${(System.currentTimeMillis() - item.t_start_time) / 1000 / 60 + 45}'下"
            }
            8 -> {
                tvTime.setTextColor(Color.RED)
                tvTime.text = "完"
                tvPlay.text = "已结束"
            }
            else -> {
                tvTime.setTextColor(Color.RED)
                tvTime.text = "完"
                tvPlay.text = "已结束"
            }
        }
    }

    // Formats a millisecond timestamp string; missing values give an empty string.
    fun timeStamp2Date(millis: String?, format: String?): String {
        // The literal text "null", which toString gives for a null value, is also treated as
        // missing.
        if (millis == null || millis.isEmpty() || millis == "null") {
            return ""
        }
        // A null or empty format falls back to the full yyyy-MM-dd HH:mm:ss pattern. A new
        // formatter is built on each call and uses the default locale and time zone.
        val dateFormat: SimpleDateFormat = if (format == null || format.isEmpty()) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        } else {
            SimpleDateFormat(format)
        }
        // A non-numeric string makes toLong throw NumberFormatException rather than return an
        // empty string.
        return dateFormat.format(Date(millis.toLong()))
    }
}
