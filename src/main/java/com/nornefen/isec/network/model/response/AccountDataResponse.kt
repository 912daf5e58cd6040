/*
 * Gson-mapped reply with wallet and subscription parts, each null when its JSON key is missing.
 */
package com.nornefen.isec.network.model.response

import com.google.gson.annotations.SerializedName
import com.nornefen.isec.network.model.Subscription
import com.nornefen.isec.network.model.Wallet

data class AccountDataResponse(
    @SerializedName("wallet") val wallet: Wallet?,
    @SerializedName("subscription") val subscription: Subscription?
)
