/*
 * Publishes an upload outcome to _uploadFileResult, then resets it to null after 100 ms, so the
 * outcome is held only briefly.
 */
package com.nornefen.isec.ui

import com.nornefen.isec.network.model.UploadResponseData
import kotlinx.coroutines.delay

internal suspend fun ActivityViewModel.uploadResult(successData: String?, errorData: String?) {
    _uploadFileResult.value = UploadResponseData(
        successData,
        errorData
    )
    delay(100)
    _uploadFileResult.value = null
}
