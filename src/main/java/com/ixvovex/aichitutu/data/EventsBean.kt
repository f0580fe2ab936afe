/*
 * Serializable event that holds only the Chinese short name used as a match's title.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class EventsBean : Serializable {
    var short_name_zh: String? = null
}
