package com.ixvovex.aichitutu

import android.app.Activity
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixvovex.model.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsNameAndVersion() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        assertEquals("篮球 1.2.0", activity.findViewById<TextView>(R.id.tvVersionName).text.toString())
    }
}
