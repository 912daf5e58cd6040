/*
 * Holds a nullable balance, which is left null when the JSON omits the key.
 */
package com.nornefen.isec.network.model

import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("balance")
    var balance: Float? = null,
)
