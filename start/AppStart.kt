/*
 * Launches the app's entry screen, saves the splash with any dialog drawn over it, then answers
 * that dialog. It polls the looper until some screen is started and launches it. When that screen
 * has a tab indicator, it clicks each tab title in turn and saves a shot after each. launch, idle
 * and save run in that order for every screen. The stub server runs for the whole test and is
 * stopped in finally.
 */
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * Starts the app under Robolectric as a user would: from the manifest's LAUNCHER activity, with the
 * stub server answering through the JVM's proxy settings. Each screen it reaches is saved as a PNG
 * in target/screens and the texts on it are printed. -Dprivacy=agree (the default) or
 * -Dprivacy=refuse answers the privacy dialog of the first start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // Stopping in finally frees the proxy port even when a step throws, so a later run can
        // bind it again.
        val server = StubServer.start(System.getProperty("http.proxyPort").toInt(), Paths.get("stubs/server/data"))
        try {
            val app = RuntimeEnvironment.getApplication()
            val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // null when no dialog was shown, and then neither privacy answer is clicked.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
            save("1-splash", splash, dialog)
            if (dialog != null && System.getProperty("privacy", "agree") == "refuse") {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
                idle()
                println("privacy refused: the app closed: ${splash.isFinishing}")
                return
            }
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            var next: Intent? = null
            // At most 200 rounds of 50 ms sleep plus 100 ms of looper time, about 10 s of real
            // waiting, give the config load time to finish and start a screen.
            for (i in 0 until 200) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // continue keeps polling while nothing has started; the first started intent ends
                // the loop.
                next = shadowOf(app).nextStartedActivity ?: continue
                break
            }
            val screen = launch(next ?: error("the splash opened no screen"))
            // A screen without the indicator, such as a web screen, gets a single shot.
            val tabs = screen.findViewById<MagicIndicator?>(com.ixvovex.aichitutu.R.id.mMagicIndicator)
            if (tabs == null) {
                save("2-" + screen.javaClass.simpleName, screen, null)
                return
            }
            // This relies on the indicator's navigator holding the title views two levels down, in
            // its first child's first child.
            val titles = ((tabs.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup)
            for (i in 0 until titles.childCount) {
                titles.getChildAt(i).performClick()
                idle()
                // Shots start at index 2 after the splash: tab 1 becomes 2-main-tab1, tab 2
                // becomes 3-main-tab2, and so on.
                save("${i + 2}-main-tab${i + 1}", screen, null)
            }
        } finally {
            server.stop(0)
        }
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives the activity through create, start and resume before idle lets its loads
        // run.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    // Lets the main looper and the background loads (config, images) run for a while.
    private fun idle() {
        // Ten rounds take about 0.5 s of real time for background threads and move the main looper
        // 1 s ahead.
        for (i in 0 until 10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun save(name: String, activity: Activity, dialog: Dialog?) {
        val root = activity.window.decorView
        // The bitmap takes the laid-out window size: w360dp-h640dp at xhdpi, which is twice the
        // dp, gives 720 by 1280 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        val texts = mutableListOf<String>()
        collect(root, texts)
        if (dialog != null) {
            val window = dialog.window!!.decorView
            // The dialog's window is drawn centred over the screen by shifting the canvas half the
            // size difference each way.
            canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
            window.draw(canvas)
            collect(window, texts)
        }
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$name] ${activity.javaClass.simpleName} -> $file")
        println("    " + texts.joinToString(" | "))
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A hidden view, or one with no visible part on screen, is skipped together with all its
        // children.
        if (!view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect())) return
        // Blank texts are skipped, so empty labels add no separators.
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
