/*
 * Qualifier annotation, kept at runtime, that tags the application-wide CoroutineScope binding.
 */
package com.nornefen.isec.di

import kotlin.annotation.AnnotationRetention

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME) annotation class ApplicationScope
