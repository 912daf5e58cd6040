/*
 * Maps the JSON "token" field into accessToken, null when absent.
 */
package com.nornefen.isec.network.model.response

import com.google.gson.annotations.SerializedName

data class AuthResponseModel(
    @SerializedName("token") val accessToken: String?,
)
