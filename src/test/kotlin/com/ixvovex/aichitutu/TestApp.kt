package com.ixvovex.aichitutu

import com.alibaba.android.arouter.launcher.ARouter
import com.ixvovex.model.util.LiveDataBus

/**
 * Robolectric's application for the tests: each test gets a new App, but the app's singletons
 * live on, so ARouter is set up again for this App and the bus forgets the last test's events.
 */
class TestApp : App() {
    override fun onCreate() {
        // Without this reset, ARouter would skip its init for the new App. Both resets must come
        // before super.onCreate.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.set(null, false)
        (LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveDataBus.get()) as HashMap<*, *>).clear()
        super.onCreate()
    }
}
