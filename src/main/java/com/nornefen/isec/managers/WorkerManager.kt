/*
 * Starts the upload, download and periodic account-check workers, exposes their WorkInfo by id,
 * and gives each worker the password stored for its request.
 */
package com.nornefen.isec.managers

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import java.util.UUID

interface WorkerManager {
    fun startWorkerUploadFile(passwordText: String, lifetimeMessage: Long, tempFileName: String): UUID
    fun observeOutputData(id: UUID): LiveData<WorkInfo>
    fun startWorkerDownloadFile(passwordText: String, rawLink: String): UUID
    fun startWorkerCheckAccountStatus()
    fun getWorkerPassword(id: UUID): String?
}
