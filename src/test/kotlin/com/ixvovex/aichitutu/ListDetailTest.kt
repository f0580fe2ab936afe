/*
 * Robolectric tests for the list and detail screens. The first test walks four list screens and
 * checks the row counts before and after a refresh, the title, which detail a row click starts and
 * that the back button finishes the list. The other tests feed beans from DataManager into the
 * team, player, news and video detail screens. They compare the visible text, the team colour, the
 * news picture, and the player's size and fullscreen behaviour.
 */
package com.ixvovex.aichitutu

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LevelListDrawable
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvovex.aichitutu.activity.NbaListActivity
import com.ixvovex.aichitutu.activity.NewsDetailActivity2
import com.ixvovex.aichitutu.activity.NewsListActivity
import com.ixvovex.aichitutu.activity.QiuDuiDetailActivity
import com.ixvovex.aichitutu.activity.QiuDuiListActivity
import com.ixvovex.aichitutu.activity.QiuYuanDetailActivity
import com.ixvovex.aichitutu.activity.QiuYuanListActivity
import com.ixvovex.aichitutu.activity.VideoDetailActivity
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.aichitutu.data.NewBean2
import com.ixvovex.aichitutu.view.SampleCoverVideo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListDetailTest {

    /**
     * Takes the class as Any so the untyped destructured entries of the table below can be passed
     * straight in; it is narrowed to an Activity subclass before launching.
     */
    private fun open(type: Any?, intent: Intent = Intent()) = launch((type as Class<*>).asSubclass(android.app.Activity::class.java), intent)

    /**
     * Every detail screen tested here reads its bean from the "data" extra.
     */
    private fun detail(type: Class<*>, bean: java.io.Serializable) = open(type, Intent().putExtra("data", bean))

    @Test
    fun eachListFillsFromItsAssetAndARefreshReplacesTheRows() {
        // Each entry holds the screen, its expected title, its expected row count and the detail
        // class a row click should start. Destructuring a List uses its component functions, so
        // all four values are typed Any.
        for ((screen, title, rows, opens) in listOf(
            listOf(NbaListActivity::class.java, "NBA视频集锦", 3, VideoDetailActivity::class.java),
            listOf(NewsListActivity::class.java, "资讯列表", 3, NewsDetailActivity2::class.java),
            listOf(QiuYuanListActivity::class.java, "球员列表", 4, QiuYuanDetailActivity::class.java),
            listOf(QiuDuiListActivity::class.java, "球对列表", 4, QiuDuiDetailActivity::class.java))) {
            // After launch and idle() the list must already hold its rows, with no refresh
            // triggered by the test yet.
            val list = open(screen).also { idle() }
            val recycler = list.findViewById<RecyclerView>(R.id.mRecyclerView)
            assertEquals(rows, recycler.adapter!!.itemCount)
            list.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
            idle()
            // The count is unchanged after the refresh, so a refresh replaces the rows instead of
            // appending them: 3 stays 3 rather than becoming 6.
            assertEquals(rows, recycler.adapter!!.itemCount)
            // The screen's text must begin with its title and a newline, for example "球员列表\n".
            assertTrue(texts(list).startsWith("$title\n"))
            recycler.row(0).performClick()
            // The click must start exactly the detail class named in the table, compared by class
            // name.
            assertEquals((opens as Class<*>).name, nextIntent().component!!.className)
            list.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.performClick()
            // The title bar's left button must finish the list.
            assertTrue(list.isFinishing)
        }
    }

    @Test
    fun aTeamShowsItsFieldsAndFallbacks() {
        val teams = DataManager.getQiuDuiList(app)
        // teams[0] has every field filled, so the detail lists name, area, venue, wins and losses,
        // the teamSerial text, the coach and the brief in that order.
        val west = detail(QiuDuiDetailActivity::class.java, teams[0])
        assertTrue(texts(west).contains("洛杉矶湖人\n西部\n球馆：加密网体育馆\n47胜-35负\n西部第七\n达尔文·哈姆\n湖人队共获得17次NBA总冠军。"))
        // The teamColor text "#552583" must become the cover's background colour.
        assertEquals(Color.parseColor("#552583"), (west.findViewById<android.view.View>(R.id.ivCover).background as ColorDrawable).color)
        // teams[2] has no brief, so the last line must fall back to 暂无.
        assertTrue(texts(detail(QiuDuiDetailActivity::class.java, teams[2])).contains("波士顿凯尔特人\n东部\n球馆：TD花园\n64胜-18负\n东部第一\n乔·马祖拉\n暂无"))
    }

    @Test
    fun aPlayerShowsItsFieldsAndFallbacks() {
        val players = DataManager.getQiuYuanList(app)
        // players[1] is fully filled. The names are joined as Chinese（English）, followed by the
        // position label, height in cm, weight in kg, jersey number, team and description.
        assertTrue(texts(detail(QiuYuanDetailActivity::class.java, players[1])).contains(
            "斯蒂芬·库里（Stephen Curry）\n位置：后卫\n188cm\n84公斤\n30号\n勇士\nNBA历史三分球命中数最多的球员。"))
        // players[2] lacks a description, so its text must end with the team and the 暂无 fallback.
        assertTrue(texts(detail(QiuYuanDetailActivity::class.java, players[2])).endsWith("掘金\n暂无\n"))
    }

    @Test
    fun aNewsArticleIsReadFromTheNewsApiWithItsPictures() = withServer {
        // The article body comes from the news API rather than the bean, so each detail gets
        // idle(20) before it is checked.
        val known = detail(NewsDetailActivity2::class.java, DataManager.getNewList(app)[0]).also { idle(20) }
        // Title, writer and update time come first, then the body begins.
        assertTrue(texts(known).contains("库里单场命中9记三分 勇士主场大胜\n篮球快讯\n2023-10-28 10:21\n北京时间10月28日"))
        val body = known.findViewById<TextView>(R.id.mHtmlTextView).text as Spanned
        // The body must contain exactly one ImageSpan, and its LevelListDrawable must have moved
        // from the default level 0 to level 1.
        val picture = body.getSpans(0, body.length, ImageSpan::class.java).single().drawable as LevelListDrawable
        assertEquals(1, picture.level)
        // An id the API does not know, 999 here, must leave the body empty instead of failing.
        val unknown = detail(NewsDetailActivity2::class.java, NewBean2().apply { newsId = "999" }).also { idle(20) }
        assertEquals("", unknown.findViewById<TextView>(R.id.mHtmlTextView).text.toString())
    }

    @Test
    fun aVideoReachesThePlayerAndBackLeavesFullscreenFirst() {
        val bean = DataManager.getNbaList(app)[0]
        val video = detail(VideoDetailActivity::class.java, bean)
        val player = video.findViewById<SampleCoverVideo>(R.id.mSampleCoverVideo)
        assertTrue(texts(video).contains(bean.title!!))
        assertEquals(bean.url, player.url)
        // The player's height is its width divided by 1.78 and truncated, so a 1080 px wide player
        // is 606 px tall.
        assertEquals((player.width / 1.78f).toInt(), player.height)
        player.fullscreenButton.performClick()
        // After the fullscreen button, the player's parent must be the window's content view.
        assertEquals(android.R.id.content, (player.parent as android.view.View).id)
        video.onBackPressed()
        // The first back press must only leave fullscreen, so the activity keeps running.
        assertFalse(video.isFinishing)
        // Leaving fullscreen must put the player back as child 1 of its original parent.
        assertEquals(R.id.mSampleCoverVideo, (player.parent as android.view.ViewGroup).getChildAt(1).id)
        video.onBackPressed()
        // Only the second back press finishes the screen.
        assertTrue(video.isFinishing)
    }
}
