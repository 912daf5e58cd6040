/*
 * Registration request for signUp. The login is sent under the JSON key username, and the password
 * is repeated as password_confirmation.
 */
package com.nornefen.isec.network.model

import com.google.gson.annotations.SerializedName

data class SignUpBody(

    @SerializedName("username")
    val login: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String
)
