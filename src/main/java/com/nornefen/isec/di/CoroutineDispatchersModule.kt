/*
 * Dagger module that binds the DispatchersWrapper interface to DispatchersWrapperImpl as a
 * singleton, so every injection shares one instance.
 */
package com.nornefen.isec.di

import com.nornefen.isec.data.datawrapper.DispatchersWrapper
import com.nornefen.isec.data.datawrapper.DispatchersWrapperImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class CoroutineDispatchersModule {

    @Singleton
    @Binds
    abstract fun bindDispatcherWrapper(
        dispatchersWrapperImpl: DispatchersWrapperImpl
    ): DispatchersWrapper
}
