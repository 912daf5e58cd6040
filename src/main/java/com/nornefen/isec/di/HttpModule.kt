/*
 * Builds the networking stack: a base URL string, an OkHttpClient with one-minute timeouts and
 * three interceptors, and a Retrofit-generated REST proxy on top. Dagger passes PrefManager into
 * AuthInterceptor, AuthInterceptor into the client, and the base URL and client into
 * provideRetrofit. The interceptor, the client and the REST proxy are singletons, so every API
 * call goes through one shared connection pool and configuration.
 */
package com.nornefen.isec.di

import android.net.TrafficStats

import com.google.gson.GsonBuilder
import com.nornefen.isec.Consts
import com.nornefen.isec.data.PrefManager
import com.nornefen.isec.network.AuthInterceptor
import com.nornefen.isec.network.api.REST

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton
import javax.net.ssl.HttpsURLConnection

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class HttpModule {

    companion object {
        private const val OK_HTTP_TAG = "API"
        /**
         * The TrafficStats tag is the hash code of the tag string, which is deterministic, so the
         * same value is used on every run.
         */
        private val OK_HTTP_SOCKET_TAG = OK_HTTP_TAG.hashCode()
    }

    /**
     * Unqualified String binding; any other plain String provider in the graph would clash with
     * it. The isec.base.uri system property points the app at another backend.
     */
    @Provides
    fun provideBaseUri(): String = System.getProperty("isec.base.uri", Consts.BASE_URI)

    /**
     * Tags sockets opened on the calling thread, so the traffic of these calls can be told apart
     * in Android network statistics.
     */
    private fun provideSocketTagInterceptor(): Interceptor = Interceptor { chain ->
        TrafficStats.setThreadStatsTag(OK_HTTP_SOCKET_TAG)
        return@Interceptor chain.proceed(chain.request())
    }

    private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor {}.apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

    @Singleton
    @Provides
    fun provideAuthInterceptor(prefManager: PrefManager): AuthInterceptor = AuthInterceptor(prefManager)

    @Singleton
    @Provides
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so each request passes the
        // auth interceptor, then logging, then socket tagging before it reaches the network.
        return OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(authInterceptor)
            .addInterceptor(provideHttpLoggingInterceptor())
            .addInterceptor(provideSocketTagInterceptor())
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(
        baseUrl: String,
        okHttpClient: OkHttpClient
    ): REST {
        return Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .create()
                )
            )
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
            .create(REST::class.java)
    }
}
