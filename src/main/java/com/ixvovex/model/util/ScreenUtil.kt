/*
 * Reports the display width in pixels and sets a view's height in pixels. The view must already
 * have layout params, and reassigning them makes it lay out again.
 */
package com.ixvovex.model.util

import android.content.Context
import android.view.View

object ScreenUtil {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
