/*
 * Emits one UploadResponseData, built from the success and error strings, either of which may be
 * null, into the view model's download flow.
 */
package com.nornefen.isec.ui

import com.nornefen.isec.network.model.UploadResponseData

internal class DownloadWorkerEmitter(
    private val viewModel: ActivityViewModel,
    private val successData: String?,
    private val errorData: String?,
) {
    suspend operator fun invoke() {
        viewModel._downloadFlow.emit(UploadResponseData(successData, errorData))
    }
}
