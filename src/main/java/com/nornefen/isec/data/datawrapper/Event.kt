package com.nornefen.isec.data.datawrapper

/**
 * The value is cleared after the first read, so a replayed event is not handled twice.
 */
class Event<out T>(value: T?) {
    private var _value: T? = value

    // Hands out the value once, later calls return null.
    fun get(): T? = _value.also { _value = null }
}
