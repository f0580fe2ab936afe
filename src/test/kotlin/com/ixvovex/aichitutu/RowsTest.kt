/*
 * Drives each of the app's list adapters inside a bare screen built by host, checks the texts a
 * row shows for a bean loaded by DataManager or built by hand, then clicks the row and checks the
 * screen that opens. tap and next turn a click into the launched activity, so each check reads
 * what the click put into the started intent. The live test walks one match bean through several
 * status codes and then rebinds a used row to a match with unknown keys. The last test checks that
 * each DataManager load returns its own list and that a missing asset throws.
 */
package com.ixvovex.aichitutu

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.ixvovex.aichitutu.adapter.AdvanceAdapter
import com.ixvovex.aichitutu.adapter.ClubAdapter
import com.ixvovex.aichitutu.adapter.DiscoverAdapter
import com.ixvovex.aichitutu.adapter.LiveAdapter
import com.ixvovex.aichitutu.adapter.TeacherAdapter
import com.ixvovex.aichitutu.adapter.VenueAdapter
import com.ixvovex.aichitutu.adapter.VideoAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.aichitutu.data.EventsBean
import com.ixvovex.aichitutu.data.LiveBean.DataBean.MatchesBean
import com.ixvovex.aichitutu.data.PhotoItem
import com.ixvovex.aichitutu.data.ShopItem
import com.ixvovex.aichitutu.data.TeamsBean
import com.ixvovex.aichitutu.view.SampleCoverVideo
import com.ixvovex.aichitutu.viewbinder.PhotoItemViewBinder
import com.ixvovex.aichitutu.viewbinder.ShopItemViewBinder
import com.ixvovex.aichitutu.viewbinder.ShopItemViewBinder2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RowsTest {

    /**
     * performClick's result is dropped: next() waits for the activity the click started and
     * launches it with that same intent, so the returned screen is built from the click's extras.
     */
    private fun tap(list: RecyclerView, row: Int = 0): Activity = list.row(row).performClick().let { next() }

    private fun assertShows(view: Any, vararg parts: String) {
        // texts ends every shown TextView with a newline and joins them in view order, so a part
        // such as "a\nb" asserts two adjacent views, in that order.
        val shown = if (view is Activity) texts(view) else texts(view as android.view.View)
        parts.forEach { assertTrue("$it in $shown", shown.contains(it)) }
    }

    /**
     * The ids match the keys of the team and event maps in the live test, and the score is always
     * 102 to 99; start defaults to 0 for statuses that show no clock.
     */
    private fun match(status: Int, start: Long = 0) = MatchesBean().apply {
        home_team_id = "1"; guest_team_id = "2"; event_id = "9"; home_goal_all = 102; guest_goal_all = 99
        this.status = status; t_start_time = start
    }

    @Test
    fun eachRowShowsItsBeanAndOpensItsScreen() {
        // Row index 1 is expected to carry position 2 in its intent; idle lets the lesson list
        // inside the opened screen fill before it is read.
        val advance = tap(host(AdvanceAdapter(DataManager.getAdvanceList(app).toMutableList())), 1).also { idle() }
        assertEquals(2, advance.intent.getIntExtra("position", 0))
        assertShows(advance, "投篮进阶训练\n第一课：定点投篮手型\n第二课：急停跳投")
        val lessons = advance.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(3, lessons.adapter!!.itemCount)
        // The lesson click only starts an intent, so nextIntent reads its url extra without
        // launching the screen.
        lessons.row(1).performClick()
        assertEquals("http://video.lanqiu.test/teach/shooting/2.html", nextIntent().getStringExtra("url"))

        val clubs = host(ClubAdapter(DataManager.getClubList(app).toMutableList()))
        // The row shows the raw name, address, popularity and member count; the detail screen adds
        // a label to each.
        assertShows(clubs.row(0), "东城篮球俱乐部\n北京市东城区体育馆路8号\n1268\n86")
        assertShows(tap(clubs), "东城篮球俱乐部", "地址：北京市东城区体育馆路8号\n人气：1268\n成员：86")
        val teachers = host(TeacherAdapter(DataManager.getTeacherList(app).toMutableList()))
        assertShows(teachers.row(1), "李教练(教龄：6个月）")
        assertShows(tap(teachers, 1), "李教练", "教龄：6个月")
        val venues = host(VenueAdapter(DataManager.getVenueList(app).toMutableList()))
        assertShows(venues.row(0), "朝阳公园篮球场")
        // The second venue's detail screen is expected to hold two image views in llImages.
        assertEquals(2, tap(venues).findViewById<LinearLayout>(R.id.llImages).childCount)

        val discover = host(DiscoverAdapter(DataManager.getDiscoverList(app, "discover").toMutableList()))
        assertShows(discover.row(1), "夏季三人篮球挑战赛回顾\n2023-09-12")
        val web = tap(discover, 1)
        assertEquals("http://www.news-files.example:8009/fileserver/5822.html", web.intent.getStringExtra("url"))
        assertShows(web, "夏季三人篮球挑战赛回顾")
        val video = DataManager.getVideoList(app, "videolist")[1]
        val videos = host(VideoAdapter(mutableListOf(video)))
        assertShows(videos.row(0), "库里三分雨\n单场9记三分全记录")
        // The player on the video detail screen must get the same url as the bean, read back
        // through SampleCoverVideo's url.
        assertEquals(video.url, tap(videos).findViewById<SampleCoverVideo>(R.id.mSampleCoverVideo).url)

        val shop = ShopItem(ShopItem.DataBean().apply {
            title = "篮球训练背心"; pict_url = "http://img.lanqiu.test/images/cover.png"
            quanhou_jiage = "19.9"; size = "39.9"; coupon_info_money = "20"; volume = "1532"
        })
        // Both shop binders must show the same row texts and open the same detail, so one loop
        // checks both.
        for (binder in listOf(ShopItemViewBinder(), ShopItemViewBinder2())) {
            val shops = host(MultiTypeAdapter(listOf(shop)).apply { register(ShopItem::class.java, binder) })
            assertShows(shops.row(0), "篮球训练背心\n¥19.9\n¥39.9\n券 ¥20\n月售1532")
            assertShows(tap(shops), "篮球训练背心", "券后价：¥19.9\n原价：¥39.9\n优惠券：¥20\n月售：1532")
        }
        // photos holds two urls split by "|", and the detail screen's counter reads "1/2" for the
        // first of them.
        val photo = PhotoItem(PhotoItem.DataBean().apply { title = "训练日"; desc = "全队合影"; photos = "http://a.test/1.png|http://a.test/2.png" })
        val photos = host(MultiTypeAdapter(listOf(photo)).apply { register(PhotoItem::class.java, PhotoItemViewBinder()) })
        assertShows(photos.row(0), "训练日\n全队合影")
        assertShows(tap(photos), "1/2")
    }

    @Test
    fun aLiveRowNamesItsTeamsAndShowsItsStatus() {
        val now = System.currentTimeMillis()
        val start = now + 3_600_000
        val teams = mapOf("1" to TeamsBean().apply { name_zh = "湖人" }, "2" to TeamsBean().apply { name_zh = "勇士" })
        val events = mapOf("9" to EventsBean().apply { short_name_zh = "NBA" })
        // Each pair is a status code and the texts expected after "NBA". Status 1, an hour ahead,
        // shows the start time as HH:mm and VS with no score. Status 2, begun 1,800,000 ms ago,
        // shows 30'上. Status 4, begun 600,000 ms ago, shows 55'下, so 10 minutes plus 45. Statuses
        // 3, 8 and 5 show the fixed labels 中 and 完.
        for ((bean, shown) in listOf(match(1, start) to "${SimpleDateFormat("HH:mm").format(Date(start))}\n湖人\nVS\n勇士\n暂未开始",
                match(2, now - 1_800_000) to "30'上\n湖人\n102\n-\n99\n勇士\n比赛中", match(3) to "中\n湖人\n102\n-\n99\n勇士\n中场休息",
                match(4, now - 600_000) to "55'下", match(8) to "完\n湖人\n102\n-\n99\n勇士\n已结束", match(5) to "完")) {
            val adapter = LiveAdapter(mutableListOf(bean))
            adapter.setKey(teams, events)
            assertShows(host(adapter).row(0), "NBA\n$shown")
        }
        // Without setKey the detail screen has no team names and shows the score between the
        // generic labels 主队 and 客队.
        assertShows(tap(host(LiveAdapter(mutableListOf(match(3))))), "主队 102 - 99 客队")
        // a row recycled for a match whose teams and event are unknown shows none of the last ones
        val unknown = match(3).apply { home_team_id = "7"; guest_team_id = "8"; event_id = "0" }
        val rows = LiveAdapter(mutableListOf(match(3), unknown)).apply { setKey(teams, events) }
        val recycled = host(rows).findViewHolderForAdapterPosition(0) as com.chad.library.adapter.base.viewholder.BaseViewHolder
        // Binding position 1 into the holder already used for position 0 does what recycling does
        // when the row scrolls out and back in.
        rows.bindViewHolder(recycled, 1)
        // The three empty entries are the event, home and guest views. They stay shown, so the
        // expected string keeps their newlines.
        assertEquals("\n中\n\n102\n-\n99\n\n中场休息\n", texts(recycled.itemView))
        val live = LiveAdapter(mutableListOf())
        // null, an empty string and the literal text "null" all give an empty string.
        listOf(null, "", "null").forEach { assertEquals("", live.timeStamp2Date(it, "HH:mm")) }
        // With no pattern the default is yyyy-MM-dd HH:mm:ss, and the string is read as
        // milliseconds: "1000000" is Date(1_000_000).
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(1_000_000)), live.timeStamp2Date("1000000", null))
    }

    @Test
    fun eachLoadIsAFreshListAndAMissingAssetThrows() {
        val first = DataManager.getClubList(app)
        DataManager.getClubList(app)
        // The first result keeps two clubs after the second call, so the two loads do not share
        // and grow one list.
        assertEquals(2, first.size)
        // "9" has no matching asset, so the load throws IOException.
        assertThrows(IOException::class.java) { DataManager.getVideo2List(app, "9") }
    }
}
