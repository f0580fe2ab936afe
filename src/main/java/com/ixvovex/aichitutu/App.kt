package com.ixvovex.aichitutu

import android.app.Application
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvovex.aichitutu.activity.MainActivity
import com.ixvovex.model.util.ARouterUtil

open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // init comes first: the route group added below and every later navigation go through the
        // initialized ARouter instance.
        ARouter.init(this)
        // ARouter finds annotated routes by scanning dex files, so the main screen is registered
        // here.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[ARouterUtil.MAIN_ACTIVITY] = RouteMeta.build(
                RouteType.ACTIVITY, MainActivity::class.java, ARouterUtil.MAIN_ACTIVITY, "app", 0, 0
            )
        }
    }
}
