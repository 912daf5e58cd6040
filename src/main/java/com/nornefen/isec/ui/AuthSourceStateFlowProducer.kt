/*
 * Sends one None state into the producer's channel, then suspends until that channel is closed or
 * cancelled.
 */
package com.nornefen.isec.ui

import com.nornefen.isec.ResponseState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class AuthSourceStateFlowProducer() {
    suspend operator fun invoke(scope: ProducerScope<ResponseState.None>) {
        scope.trySend(ResponseState.None)
        scope.awaitClose {}
    }
}
