/*
 * Provides the app-wide CoroutineScope, tagged with @ApplicationScope, which runs on the wrapper's
 * default dispatcher.
 */
package com.nornefen.isec.di

import com.nornefen.isec.data.datawrapper.DispatchersWrapper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutineScopesModule {

    @Singleton
    @Provides
    @ApplicationScope
    fun bindExternalScope(dispatchersWrapper: DispatchersWrapper): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatchersWrapper.default)
}
