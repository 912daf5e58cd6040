/*
 * Declares the Retrofit service for the backend's account, subscription, payment and file-storage
 * endpoints. Each method only builds a Call, and no request is sent until the caller executes or
 * enqueues it. Request and response bodies map to the Gson-annotated model classes.
 */
package com.nornefen.isec.network.api

import com.nornefen.isec.network.ResponseItem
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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface REST {

    /**
     * Paths with a leading slash resolve from the host root, so any path segment in the base URL
     * is dropped for them.
     */
    @POST("/api/v1/auth/register")
    fun signUp(
        @Body signUpBody: SignUpBody
    ): Call<ResponseItem<SignUpResponseModel>>

    @POST("/api/v1/auth/login")
    fun login(
        @Body baseAuth: AuthBody
    ): Call<ResponseItem<AuthResponseModel>>

    /**
     * No body or parameters are sent, so which account comes back depends on request state outside
     * this method.
     */
    @GET("/api/v1/account/info")
    fun fetchAccountData(
    ): Call<ResponseItem<AccountDataResponse>>

    @POST("/api/v1/account/buy-subscription")
    fun buySubscription(
        @Body subscriptionBody : SubscriptionBody
    ): Call<ResponseItem<Subscription>>

    @GET("/api/v1/subscription/list")
    fun fetchSubscriptionList(): Call<ResponseItem<List<SubscribeResponse>>>

    @GET("api/v1/payment/currencies")
    fun fetchCurrencyList(): Call<ResponseItem<List<CurrencyResponse>>>

    @POST("/api/v1/payment/create")
    fun createOrder(
        @Body orderBody: OrderBody
    ): Call<ResponseItem<OrderDataResponse>>

    /**
     * The file part has no name in its annotation, so the MultipartBody.Part must carry its own
     * form-data name. The second part goes out under the field name expiry_at, whatever its
     * parameter is called.
     */
    @Multipart
    @POST("/api/v1/storage/upload")
    fun uploadFile(
        @Part partFile: MultipartBody.Part,
        @Part("expiry_at") description: RequestBody
    ): Call<ResponseItem<UploadFileResponse>>

    /**
     * Without a leading slash this path resolves relative to the base URL. The body comes back raw
     * and unparsed, and the caller must read and close it.
     */
    @GET("download/{id}")
    fun downloadFile(@Path("id") uuid: String): Call<ResponseBody>

    /**
     * Unlike the list endpoints above, this one's payload is a single OrderResponse rather than a
     * List.
     */
    @GET("/api/v1/payment/orders")
    fun fetchOrderList(
    ): Call<ResponseItem<OrderResponse>>
}
