/*
 * Subscription returned by buySubscription. Both fields are nullable, so keys missing from the
 * JSON stay null.
 */
package com.nornefen.isec.network.model

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("name")
    var name: String?=null,

    @SerializedName("expiry_date")
    var expiryDate: String?=null,
)
