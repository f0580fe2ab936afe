package com.ixvovex.model.util

import com.alibaba.android.arouter.launcher.ARouter

object ARouterUtil {

    /**
     * Must match the key App registers MainActivity under, or navigation finds no route.
     */
    const val MAIN_ACTIVITY = "/app/MainActivity"

    // The green channel skips interceptors, which the app does not define.
    fun toMainActivity() {
        ARouter.getInstance().build(MAIN_ACTIVITY).greenChannel().navigation()
    }
}
