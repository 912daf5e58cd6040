/*
 * Dagger module that binds ActivityDataManager to ActivityDataManagerImpl as a singleton, so
 * injections of the interface share one instance.
 */
package com.nornefen.isec.di

import com.nornefen.isec.ui.ActivityDataManager
import com.nornefen.isec.ui.ActivityDataManagerImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class DataManagerModules {

    @Singleton
    @Binds
    abstract fun bindActivityDataManager(impl: ActivityDataManagerImpl): ActivityDataManager
}
