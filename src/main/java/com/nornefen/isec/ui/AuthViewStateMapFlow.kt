/*
 * Presents an Int flow as a Boolean flow, emitting true for positive values and false for zero or
 * negatives.
 */
package com.nornefen.isec.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthViewStateMapFlow(
    private val source: Flow<Int>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AuthViewStateMapCollector(collector))
    }
}
