/*
 * Holds one order as Gson reads it from a JSON object, with each snake_case key mapped to a
 * nullable property, so a missing key leaves null.
 */
package com.nornefen.isec.network.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a whole order can be put into an Intent or Bundle.
 */
@Parcelize
data class OrderDataResponse(
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("network")
    val network: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("payer_amount")
    val payerAmount: Float?,
    @SerializedName("payment_amount")
    val paymentAmount: Float?,
    @SerializedName("expired_at")
    val expiredAt: Long?,
    @SerializedName("created_at")
    val createAt: Long?
) : Parcelable
