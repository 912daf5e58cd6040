/*
 * Dagger module that supplies one shared ApiRepository, built around the injected Retrofit REST
 * interface.
 */
package com.nornefen.isec.di

import com.nornefen.isec.network.ApiRepository
import com.nornefen.isec.network.api.REST

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ApiModules {

    @Provides
    @Singleton
    fun provideApiRepository(api: REST): ApiRepository = ApiRepository(api)
}
