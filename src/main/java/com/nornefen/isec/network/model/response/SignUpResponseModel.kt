/*
 * Reads the JSON token key into accessToken, plus username; either is null if missing.
 */
package com.nornefen.isec.network.model.response

import com.google.gson.annotations.SerializedName

data class SignUpResponseModel(
    @SerializedName("token")
    val accessToken:String?,
    @SerializedName("username")
    val username:String?
)
