package com.ixvovex.model.util

import androidx.lifecycle.MutableLiveData

/**
 * An app-wide event bus: each key has one live data, shared by everyone who asks for it.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        // The first caller creates the live data; later callers asking for another type get the
        // same object, unchecked.
        return bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
    }

    companion object {
        private val instance = LiveDataBus()

        fun get() = instance
    }
}
