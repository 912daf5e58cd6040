/*
 * Dagger module that maps four manager interfaces to their implementations: encoding, encryption,
 * worker and file handling. Each binding is scoped as a singleton, so every class that injects one
 * of these interfaces shares a single instance of its implementation for the whole component.
 */
package com.nornefen.isec.di

import com.nornefen.isec.managers.EncodingManager
import com.nornefen.isec.managers.EncodingManagerImpl
import com.nornefen.isec.managers.EncryptionManager
import com.nornefen.isec.managers.EncryptionManagerImpl
import com.nornefen.isec.managers.FileManager
import com.nornefen.isec.managers.FileManagerImpl
import com.nornefen.isec.managers.WorkerManager
import com.nornefen.isec.managers.WorkerManagerImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ManagerModules {

    @Singleton
    @Binds
    abstract fun bindEncodingManager(impl: EncodingManagerImpl): EncodingManager

    @Singleton
    @Binds
    abstract fun bindEncryptingManager(impl: EncryptionManagerImpl): EncryptionManager

    @Singleton
    @Binds
    abstract fun bindWorkManager(impl: WorkerManagerImpl): WorkerManager

    @Singleton
    @Binds
    abstract fun bindFileManager(impl: FileManagerImpl): FileManager
}
