package com.nornefen.isec.network.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for login; login is sent as JSON field "username".
 */
data class AuthBody(
    @SerializedName("username")
    val login: String,
    @SerializedName("password")
    val password: String
)
