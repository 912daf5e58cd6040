/*
 * Collects the source into the shared state flow only when invoked with true; with false it
 * returns at once and leaves the state unchanged.
 */
package com.nornefen.isec.ui

import com.nornefen.isec.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class AuthViewStateLatestCollector(
    private val source: Flow<ResponseState>,
    private val stateFlow: MutableStateFlow<ResponseState>,
) {
    suspend operator fun invoke(active: Boolean) {
        if (active) {
            source.collect(AuthViewStateCollector(stateFlow))
        }
    }
}
