/*
 * Adds a bearer Authorization header to each request while a login is stored, and passes requests
 * through unchanged otherwise.
 */
package com.nornefen.isec.network

import com.nornefen.isec.data.PrefManager

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private var prefManager: PrefManager
) : Interceptor {
    private val AUTHORIZATION_HEADER: String = "Authorization"
    private val BEARER_PREFIX: String = "Bearer "

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The check is on the stored login, but the header value comes from accessToken; for
        // example, token abc gives "Bearer abc".
        val request = if (prefManager.login.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .addHeader(AUTHORIZATION_HEADER, "$BEARER_PREFIX${prefManager.accessToken}")
                .build()
        }

        return chain.proceed(request)
    }

}
