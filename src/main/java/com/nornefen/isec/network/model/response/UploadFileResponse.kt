/*
 * Reads the url key returned for an upload into uriDownload, which is null if absent.
 */
package com.nornefen.isec.network.model.response

import com.google.gson.annotations.SerializedName

data class UploadFileResponse(
    @SerializedName("url")
    val uriDownload:String?
)
