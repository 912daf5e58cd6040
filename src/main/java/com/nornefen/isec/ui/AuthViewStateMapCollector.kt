/*
 * Forwards each value as true only when its Int conversion is above zero, so 0.7 gives false; a
 * non-Number value fails the cast.
 */
package com.nornefen.isec.ui

import kotlinx.coroutines.flow.FlowCollector

class AuthViewStateMapCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt() > 0)
    }
}
