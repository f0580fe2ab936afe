package com.ixvovex.aichitutu.util

import com.google.gson.Gson
import com.google.gson.JsonParseException

object GsonUtil {

    private val gson = Gson()

    // Null when the text is not JSON of that type.
    fun <T> GsonToBean(json: String?, type: Class<T>): T? {
        return try {
            // A null or empty json yields null from Gson without throwing.
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }
}
