/*
 * Robolectric tests of MainActivity. They cover the tab labels and icon swapping, page switching
 * through LiveDataBus keys, and the home header's entries and NBA videos. They also cover the
 * player and team pages opening their details, and the mine page's version text and privacy page.
 * The activity is launched lazily, and pager, tabs and page look their views up again on every
 * access.
 */
package com.ixvovex.aichitutu

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixvovex.aichitutu.activity.MainActivity
import com.ixvovex.aichitutu.activity.NbaListActivity
import com.ixvovex.aichitutu.activity.QiuDuiListActivity
import com.ixvovex.aichitutu.activity.QiuYuanListActivity
import com.ixvovex.aichitutu.data.NbaBean
import com.ixvovex.model.base.BaseWebActivity
import com.ixvovex.model.util.LiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTest {

    /**
     * lazy delays the launch until a test first touches main. JUnit makes a new instance for each
     * test, so each test gets its own MainActivity.
     */
    private val main by lazy { launch(MainActivity::class.java) }
    private val pager get() = main.findViewById<ViewPager2>(R.id.mViewPager2)
    /**
     * The tab row is the first child of the first child of the MagicIndicator, and each of its
     * children is one tab.
     */
    private val tabs get() = (main.findViewById<ViewGroup>(R.id.mMagicIndicator).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup

    /**
     * Reads, through Robolectric's shadow of each drawable, the resource ids that the four tab
     * icons were created from.
     */
    private fun icons() = (0 until 4).map { shadowOf(tabs.getChildAt(it).findViewById<ImageView>(R.id.title_img).drawable).createdFromResId }

    /**
     * Index i of mFragmentList is the i-th page: 0 is home, 1 players, 2 teams and 3 mine.
     */
    private fun page(index: Int) = main.mFragmentList[index].requireView()

    @Test
    fun aTabClickShowsItsPageAndSwapsTheIcons() {
        assertEquals("首页\n球员\n球队\n我的\n", texts(tabs))
        // At the start only the first tab shows its selected icon tab1; the others show tab33,
        // tab44 and tab55.
        assertEquals(listOf(R.mipmap.tab1, R.mipmap.tab33, R.mipmap.tab44, R.mipmap.tab55), icons())
        tabs.getChildAt(2).performClick()
        idle(1)
        assertEquals(2, pager.currentItem)
        // Selecting tab 2 swaps two icons: tab 0 goes from tab1 to tab11 and tab 2 from tab44 to
        // tab4, while tabs 1 and 3 keep theirs.
        assertEquals(listOf(R.mipmap.tab11, R.mipmap.tab33, R.mipmap.tab4, R.mipmap.tab55), icons())
    }

    @Test
    fun eachBusKeyShowsItsPage() {
        // Setting true on each key must move the pager: more_success to page 1, more_knowledge to
        // 2 and more_project to 3.
        for ((key, index) in listOf("more_success" to 1, "more_knowledge" to 2, "more_project" to 3)) {
            // LiveDataBus returns the same MutableLiveData for a key, so this value reaches
            // whatever MainActivity observes on that key.
            LiveDataBus.get().with(key, Boolean::class.java).value = true
            idle(1)
            assertEquals(index, pager.currentItem)
        }
    }

    @Test
    fun homeShowsTheEntriesAndTheNbaVideos() {
        // The home page is a RecyclerView whose row 0 is the header holding the entry images and
        // the nested video list.
        val top = (page(0) as RecyclerView).row(0)
        // ivC2, ivC3 and ivC4 must start the players, teams and NBA list screens respectively.
        for ((id, screen) in listOf(R.id.ivC2 to QiuYuanListActivity::class.java, R.id.ivC3 to QiuDuiListActivity::class.java,
                R.id.ivC4 to NbaListActivity::class.java)) {
            top.findViewById<View>(id).performClick()
            assertEquals(screen.name, nextIntent().component!!.className)
        }
        val videos = top.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The nested list must show 3 videos, and clicking row 1 must pass that NbaBean in "data".
        assertEquals(3, videos.adapter!!.itemCount)
        videos.row(1).performClick()
        assertEquals("凯尔特人vs热火 全场集锦：塔图姆砍下35分", (nextIntent().getSerializableExtra("data") as NbaBean).title)
    }

    @Test
    fun playerAndTeamRowsOpenTheirDetails() {
        val players = page(1) as RecyclerView
        // There are 4 players, and row 1 opens a detail that starts with that player's names and
        // position.
        assertEquals(4, players.adapter!!.itemCount)
        players.row(1).performClick()
        assertTrue(texts(next()).contains("斯蒂芬·库里（Stephen Curry）\n位置：后卫"))
        val teams = page(2) as RecyclerView
        // Team row 2 shows only the name and the area; the detail adds the venue.
        assertEquals("波士顿凯尔特人\n东部\n", texts(teams.row(2)))
        teams.row(2).performClick()
        assertTrue(texts(next()).contains("波士顿凯尔特人\n东部\n球馆：TD花园"))
    }

    @Test
    fun mineShowsTheVersionAndOpensThePrivacyPolicy() {
        // The version line is the app name and the version name, here "篮球 1.2.0".
        assertTrue(texts(page(3)).startsWith("篮球 1.2.0\n"))
        page(3).findViewById<View>(R.id.tvPrivacy).performClick()
        val web = next()
        assertTrue(web is BaseWebActivity && texts(web).contains("隐私政策"))
        // The WebView must have been told to load the bundled privacy page, and the asset must
        // exist and mention the policy.
        assertEquals("file:///android_asset/privacy.html", shadowOf(web.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
        assertTrue(app.assets.open("privacy.html").reader().readText().contains("隐私政策"))
    }
}
