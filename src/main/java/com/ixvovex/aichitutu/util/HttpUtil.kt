/*
 * Performs a blocking HTTP GET through HttpURLConnection and returns the whole body decoded with
 * the named charset.
 */
package com.ixvovex.aichitutu.util

import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

object HttpUtil {

    // The body of a GET, or "" when the request fails.
    fun sendGet(url: String, charset: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            // Both timeouts are 8000 ms. A stalled connect or a stalled read each gives up after
            // eight seconds and ends in the catch below.
            connection.connectTimeout = 8000
            connection.readTimeout = 8000
            connection.inputStream.reader(Charset.forName(charset)).use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            connection.disconnect()
        }
    }
}
