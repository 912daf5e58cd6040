/*
 * Pairs an optional success string with an optional error string. It has no JSON key annotations.
 */
package com.nornefen.isec.network.model

data class UploadResponseData(
    val successResponse: String?,
    val errorResponse: String?,
)
