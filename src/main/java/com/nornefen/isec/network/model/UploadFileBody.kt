/*
 * Holds an expiry as a Long, serialized under the key expiry_at.
 */
package com.nornefen.isec.network.model

import com.google.gson.annotations.SerializedName

data class UploadFileBody(
    @SerializedName("expiry_at")
    val expireData: Long,
)
