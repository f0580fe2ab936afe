/*
 * Starts the app from the launcher activity, answers the privacy dialog and checks which screen
 * follows. That screen depends on the config JSON served through withServer: isWapxxx "0" leads to
 * MainActivity, and "1" opens the web screen that webType names, with wapUrlxxx loaded. startWith
 * wraps splash, dialog and next, so the server is up only while that chain runs. The last two
 * tests check how the two web screens treat links, and the 1.5-second delay of the second splash.
 */
package com.ixvovex.aichitutu

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvovex.aichitutu.activity.MainActivity
import com.ixvovex.model.R
import com.ixvovex.model.base.H5Activity
import com.ixvovex.model.base.H5ActivityNative
import com.ixvovex.model.base.MStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velsara.pingtai.build.FullscreenActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * The manifest's LAUNCHER intent is used, so whatever the manifest marks as the entry screen
     * is tested.
     */
    private fun splash() = launch(MStartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * null when no dialog has been shown since the last ShadowDialog.reset.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    // Agrees when the privacy dialog shows, then opens the screen that the config leads to.
    private fun startWith(config: String?) = withServer(config) {
        splash()
        // A dialog that is not showing, or none at all, is skipped, so the same helper serves
        // first starts and later ones.
        dialog()?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        next()
    }

    @Test
    fun launcherShowsNameAndVersion() {
        val splash = splash()
        // The label joins the app name and the version name with a space.
        assertEquals("篮球 1.2.0", splash.findViewById<TextView>(R.id.tvVersionName).text.toString())
    }

    @Test
    fun refusingThePrivacyDialogClosesTheApp() {
        val splash = splash()
        dialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The negative button's effect is awaited for one round before the splash is checked.
        idle(1)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun agreeingIsRememberedAndLeadsToTheMainScreen() {
        // isWapxxx "0" leads to MainActivity even when a wapUrlxxx is given.
        assertTrue(startWith("""{"isWapxxx": "0", "wapUrlxxx": "http://h5.example.test/"}""") is MainActivity)
        ShadowDialog.reset()
        assertTrue(startWith("""{"isWapxxx": "0"}""") is MainActivity)
        // After the reset the second start shows no dialog, which proves the first agreement was
        // stored.
        assertNull(dialog())
    }

    @Test
    fun theConfigOpensTheWebScreenItNames() {
        val url = "http://h5.example.test/home"
        // webType "0" and a missing webType both give H5Activity; only "1" gives H5ActivityNative.
        for ((webType, screen) in listOf(""""webType": "0",""" to H5Activity::class.java, "" to H5Activity::class.java,
                """"webType": "1",""" to H5ActivityNative::class.java)) {
            val opened = startWith("""{"isWapxxx": "1", $webType "wapUrlxxx": "$url"}""")
            assertEquals(screen, opened.javaClass)
            assertEquals(url, shadowOf(opened.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
        }
    }

    @Test
    fun anUnreachableOrBadConfigLeadsToTheMainScreen() {
        assertTrue(startWith("not json") is MainActivity)
        // Outside withServer no stub server answers on the proxy port, so the config request fails
        // and the splash still falls back to MainActivity.
        splash()
        assertTrue(next() is MainActivity)
    }

    @Test
    fun theNativeWebScreenHandsLinksToTheSystem() {
        val intent = Intent().putExtra("url", "http://h5.example.test/")
        val web = launch(H5ActivityNative::class.java, intent).findViewById<WebView>(R.id.mWebView)
        // The native screen claims the link by returning true and starts an intent with that uri;
        // H5Activity returns false, so its WebView loads the link itself.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://h5.example.test/a"))
        assertEquals(Uri.parse("http://h5.example.test/a"), nextIntent().data)
        val inner = launch(H5Activity::class.java, intent).findViewById<WebView>(R.id.mWebView)
        assertFalse(shadowOf(inner).webViewClient.shouldOverrideUrlLoading(inner, "http://h5.example.test/a"))
    }

    @Test
    fun theSecondSplashOpensTheMainScreenAfterOneAndAHalfSeconds() {
        val splash = Robolectric.buildActivity(FullscreenActivity::class.java).setup().get()
        // At 1400 ms nothing has started yet; the next 100 ms reach 1500 ms, when MainActivity is
        // started and the splash finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1400))
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, nextIntent().component!!.className)
        assertTrue(splash.isFinishing)
    }
}
