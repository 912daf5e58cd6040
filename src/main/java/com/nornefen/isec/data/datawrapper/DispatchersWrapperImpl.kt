/*
 * Supplies the standard coroutine dispatchers, IO for blocking I/O and Default for CPU work, and
 * is injectable without arguments.
 */
package com.nornefen.isec.data.datawrapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class DispatchersWrapperImpl @Inject constructor() : DispatchersWrapper {
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val default: CoroutineDispatcher = Dispatchers.Default
}
