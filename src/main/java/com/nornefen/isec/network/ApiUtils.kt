/*
 * Turns Retrofit calls on the ResponseItem envelope into ApiResponse values. awaitComplete runs
 * the call and passes the response to toApiResponse. An error reason or missing data there yields
 * Error, any other result Success, and thrown exceptions yield Failure. The okhttp3.Call extension
 * suspends on a plain OkHttp call and cancels it with the coroutine.
 */
package com.nornefen.isec.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.nornefen.isec.network.model.ApiResponse

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Callback

import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

suspend fun <T> Response<ResponseItem<T>>.toApiResponse(): ApiResponse<T> {
    val body = this.body()
    return if (this.isSuccessful && body != null) {
        val code = this.code()
        when {
            // An error reason wins even when data is present; the Error carries the HTTP code,
            // which is 2xx on this branch.
            body.error?.reason != null -> {
                ApiResponse.Error(code, body.error, body.error.reason)
            }

            body.data == null -> {
                ApiResponse.Error(code, null, body.message)
            }

            else -> {
                ApiResponse.Success(body.data)
            }
        }
    } else {
        // Taken when the status is not 2xx or the body is null; the error body is parsed as the
        // same envelope.
        val errorJson = this.errorBody()?.string().orEmpty()

        try {
            val errorItem = Gson().fromJson(errorJson, ResponseItem::class.java)
            ApiResponse.Error(
                this.code(),
                errorItem.error,
                errorItem.error?.reason
            )
        } catch (e: JsonSyntaxException) {
            // Error body is not JSON: pass the raw text on as the message
            ApiResponse.Error(this.code(), null, errorJson)
        }
    }
}

/**
 * Any exception becomes Failure rather than propagating; only the caller's cancellation is thrown
 * on.
 */
suspend fun <T> Call<ResponseItem<T>>.awaitComplete(): ApiResponse<T> {
    return try {
        // Throws before the request is sent if the coroutine is already cancelled.
        currentCoroutineContext().ensureActive()
        awaitResponse().toApiResponse()
    } catch (e: Exception) {
        // CancellationException is itself an Exception and lands here; this rethrows it when the
        // coroutine was cancelled, so only other exceptions become Failure.
        currentCoroutineContext().ensureActive()
        ApiResponse.Failure(e)
    }
}

suspend fun okhttp3.Call.awaitResponse(): okhttp3.Response {
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { this@awaitResponse.cancel() }
        // The cancellation handler, registered before enqueue, aborts the HTTP request. onResponse
        // resumes for any HTTP status, so the caller must check it and close the response.
        this@awaitResponse.enqueue(object : Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                cont.resume(response)
            }
        })
    }
}
