/*
 * Holds an error status with an optional code and detail; isNotEmpty checks only the two strings.
 */
package com.nornefen.isec.network

import com.google.gson.annotations.SerializedName

data class Error(
    val status: Int,
    @SerializedName("code")
    val code: String?,
    @SerializedName("additional")
    val additional: String?
) {

    fun isNotEmpty(): Boolean {
        return code != null || additional != null
    }
}
