package com.nornefen.isec.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The "error" object of a backend answer; the app reads only its reason.
 */
data class ErrorModelResponse(
    @SerializedName("reason")
    val reason: String?
)
