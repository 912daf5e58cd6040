package com.nornefen.isec.data.datawrapper

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers are injected so tests can swap in their own.
 */
interface DispatchersWrapper {
    val IO: CoroutineDispatcher
    val Default: CoroutineDispatcher
}
