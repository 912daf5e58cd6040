/*
 * Dagger module that builds one PrefManager from the application Context, so it is not tied to any
 * activity's lifetime.
 */
package com.nornefen.isec.di

import android.content.Context

import com.nornefen.isec.data.PrefManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object DataModules {

    @Provides
    @Singleton
    fun providePrefManager(@ApplicationContext context: Context) = PrefManager(context)
}
