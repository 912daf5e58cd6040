/*
 * Wraps the REST endpoints in suspend methods so callers get an ApiResponse value instead of a raw
 * call. Most methods pass their argument straight to the matching REST method and hand the
 * resulting call to awaitComplete. That call is then run and its outcome sorted into Success,
 * Error or Failure. downloadFile differs: it returns the call without running it, and the caller
 * runs it and reads the body. prepareFilePart builds the multipart part that uploadFile takes as
 * its first argument.
 */
package com.nornefen.isec.network

import com.nornefen.isec.network.api.REST
import com.nornefen.isec.network.model.ApiResponse
import com.nornefen.isec.network.model.AuthBody
import com.nornefen.isec.network.model.OrderBody
import com.nornefen.isec.network.model.SignUpBody
import com.nornefen.isec.network.model.Subscription
import com.nornefen.isec.network.model.SubscriptionBody
import com.nornefen.isec.network.model.response.AccountDataResponse
import com.nornefen.isec.network.model.response.AuthResponseModel
import com.nornefen.isec.network.model.response.CurrencyResponse
import com.nornefen.isec.network.model.response.OrderDataResponse
import com.nornefen.isec.network.model.response.OrderResponse
import com.nornefen.isec.network.model.response.SignUpResponseModel
import com.nornefen.isec.network.model.response.SubscribeResponse
import com.nornefen.isec.network.model.response.UploadFileResponse

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

class ApiRepository @Inject constructor(private val api: REST) {

    suspend fun auth(authBody: AuthBody): ApiResponse<AuthResponseModel> {
        return api.login(authBody).awaitComplete()
    }

    suspend fun signUp(signUp: SignUpBody): ApiResponse<SignUpResponseModel> {
        return api.signUp(signUp).awaitComplete()
    }

    suspend fun getAccountData(): ApiResponse<AccountDataResponse> {
        return api.fetchAccountData().awaitComplete()
    }

    suspend fun fetchSubscriptionList(): ApiResponse<List<SubscribeResponse>> {
        return api.fetchSubscriptionList().awaitComplete()
    }

    suspend fun buySubscription(subscriptionBody: SubscriptionBody): ApiResponse<Subscription> {
        return api.buySubscription(subscriptionBody).awaitComplete()
    }

    suspend fun uploadFile(
        file: MultipartBody.Part,
        description: RequestBody
    ): ApiResponse<UploadFileResponse> {
        return api.uploadFile(file, description).awaitComplete()
    }

    /**
     * Returns the call without running it, so no ApiResponse mapping happens here; the caller must
     * execute or enqueue it and close the response body.
     */
    suspend fun downloadFile(uuid: String): Call<ResponseBody> {
        return api.downloadFile(uuid)
    }

    suspend fun fetchCurrencyList(): ApiResponse<List<CurrencyResponse>> {
        return api.fetchCurrencyList().awaitComplete()
    }

    suspend fun fetchOrderList(): ApiResponse<OrderResponse> {
        return api.fetchOrderList().awaitComplete()
    }

    suspend fun createOrder(orderBody: OrderBody): ApiResponse<OrderDataResponse> {
        return api.createOrder(orderBody).awaitComplete()
    }

    /**
     * Builds the form part named "file" from a path; OkHttp opens and reads the file only when it
     * writes the request body, not when this method runs.
     */
    fun prepareFilePart(filePath: String): MultipartBody.Part {
        val file = File(filePath)

        val requestFile =
            RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                file
            )
        // The part's file name is the last path segment, for example "/tmp/scan.pdf" gives
        // "scan.pdf".
        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }
}
