/*
 * Envelope that Gson parses responses into; data may still be null at runtime despite its type T.
 */
package com.nornefen.isec.network

import com.google.gson.annotations.SerializedName
import com.nornefen.isec.network.model.response.ErrorModelResponse

data class ResponseItem<T>(
    @SerializedName("data") val data: T,
    @SerializedName("message") val message: String?,
    @SerializedName("error") val error: ErrorModelResponse?,
)
