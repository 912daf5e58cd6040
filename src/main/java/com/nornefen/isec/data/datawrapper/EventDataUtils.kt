/*
 * Wraps LiveData values in Event so each publish is handled once: publishEvent sets a new Event
 * with setValue, which must run on the main thread, and observeEvent unwraps it with get, which
 * clears it. The Unit overloads are for signals that carry no payload.
 */
package com.nornefen.isec.data.datawrapper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> MutableLiveData<Event<T?>>.publishEvent(value: T) {
    setValue(Event(value))
}

fun <T> LiveData<Event<T?>>.observeEvent(
    lifecycleOwner: LifecycleOwner,
    listener: (T) -> Unit,
) {
    observe(lifecycleOwner, Observer<Event<T?>> {
        // A redelivered Event, such as after a configuration change, yields null from get and is
        // skipped, and a published null value is skipped too.
        it?.get()?.apply(listener)
    })
}

fun MutableLiveData<Event<Unit?>>.publishEvent() {
    publishEvent(Unit)
}

fun LiveData<Event<Unit?>>.observeEvent(
    lifecycleOwner: LifecycleOwner,
    listener: () -> Unit,
) {
    observeEvent(lifecycleOwner) {
        listener()
    }
}
