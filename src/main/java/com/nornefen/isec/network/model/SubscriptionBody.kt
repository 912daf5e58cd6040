/*
 * Request body for buySubscription, sending the id as subscription_id.
 */
package com.nornefen.isec.network.model

import com.google.gson.annotations.SerializedName

data class SubscriptionBody(
    @SerializedName("subscription_id")
    val id: Int,
)
