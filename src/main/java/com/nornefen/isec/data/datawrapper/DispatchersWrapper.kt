/*
 * Exposes the dispatchers for I/O and CPU work, so tests can replace them.
 */
package com.nornefen.isec.data.datawrapper

import kotlinx.coroutines.CoroutineDispatcher

interface DispatchersWrapper {
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
