/*
 * Wraps the orders under the JSON data key with a counter; both are null when absent.
 */
package com.nornefen.isec.network.model.response

import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("data")
    val orderData: List<OrderDataResponse>?,
    @SerializedName("counter")
    val counter: Int?
)
