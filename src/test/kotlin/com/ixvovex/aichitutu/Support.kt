package com.ixvovex.aichitutu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/**
 * Robolectric makes a new application for each test.
 */
val app get() = RuntimeEnvironment.getApplication()

/** Lets the main looper and the app's background threads run for a while. */
fun idle(rounds: Int = 10) {
    // The sleep lets real background threads progress. idleFor advances the main looper's clock,
    // so 10 rounds are 0.5 s of real time and 1 s of looper time.
    repeat(rounds) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** The stub server on the proxy port, with the shipped data or a folder holding only [config]. */
fun <T> withServer(config: String? = null, block: () -> T): T {
    // With a config, the folder holds only appconfig.json, so every other request finds nothing.
    val data: Path = if (config == null) Paths.get("stubs/server/data") else Files.createTempDirectory("stub").also {
        Files.write(it.resolve("appconfig.json"), config.toByteArray())
    }
    // The app reaches the server through the JVM proxy. http.proxyPort must be set, or toInt
    // throws.
    val server = StubServer.start(System.getProperty("http.proxyPort").toInt(), data)
    try {
        return block()
    } finally {
        // Stopping in finally frees the port for the next test even when the block fails.
        server.stop(0)
    }
}

fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T {
    // setClass replaces the component, so an intent taken from the app is launched as the given
    // class.
    val activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()
    idle(4)
    return activity
}

/** The next activity that the app starts, waited for a few seconds at most, launched. */
fun next(): Activity {
    // Up to 100 polls of idle(1), about 5 s of real time. Reading nextStartedActivity consumes it.
    val intent = (0 until 100).firstNotNullOfOrNull { shadowOf(app).nextStartedActivity ?: run { idle(1); null } }
        ?: error("no activity was started")
    @Suppress("UNCHECKED_CAST")
    return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/**
 * This does not wait and does not launch, unlike next(). With nothing started it fails on the
 * null.
 */
fun nextIntent(): Intent = shadowOf(app).nextStartedActivity

/** Every text shown under [view], joined. */
fun texts(view: View): String = when {
    // Hidden views and everything under them add nothing.
    !view.isShown -> ""
    view is TextView -> view.text.toString() + "\n"
    view is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
    else -> ""
}

fun texts(activity: Activity) = texts(activity.window.decorView)

/** A screen holding only [adapter]'s list, laid out. */
fun host(adapter: RecyclerView.Adapter<*>): RecyclerView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val list = RecyclerView(activity)
    list.layoutManager = LinearLayoutManager(activity)
    list.adapter = adapter
    activity.setContentView(list)
    // The rows must be laid out, or findViewHolderForAdapterPosition in row() returns null and the
    // !! throws.
    idle(2)
    return list
}

fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
