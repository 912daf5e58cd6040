/*
 * Follows the active flag: each new flag value cancels any collection still running, and while the
 * flag is true the source's states are copied into the state flow.
 */
package com.nornefen.isec.ui

import com.nornefen.isec.ResponseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

internal class AuthViewStateLauncher(
    private val activeStateFlow: Flow<Boolean>,
    private val source: Flow<ResponseState>,
    private val stateFlow: MutableStateFlow<ResponseState>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activeStateFlow.collectLatest(AuthViewStateLatestCollector(source, stateFlow)::invoke)
    }
}
