/*
 * Reads and writes booleans in one private preferences file. An absent key reads as false, and put
 * saves with apply, which writes asynchronously.
 */
package com.ixvovex.model.util

import android.content.Context

/**
 * The app's preferences file.
 */
object SPUtils {

    private const val FILE_NAME = "share_data"

    private fun preferences(context: Context) = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String): Boolean {
        return preferences(context).getBoolean(key, false)
    }

    fun put(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }
}
