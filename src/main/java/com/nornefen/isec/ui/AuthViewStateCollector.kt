/*
 * Copies each emitted value into the given MutableStateFlow, so each new value replaces the one
 * the state flow held before.
 */
package com.nornefen.isec.ui

import com.nornefen.isec.ResponseState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class AuthViewStateCollector(
    private val stateFlow: MutableStateFlow<ResponseState>,
) : FlowCollector<ResponseState> {
    override suspend fun emit(value: ResponseState) {
        stateFlow.value = value
    }
}
