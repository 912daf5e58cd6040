/*
 * Enqueues the upload, download and periodic account-check workers with WorkManager. The upload
 * and download methods record a password under the request id and return that id, which callers
 * pass to observeOutputData and workers pass to getWorkerPassword. A process restart empties the
 * map, so a worker that WorkManager reruns afterwards gets null.
 */
package com.nornefen.isec.managers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.nornefen.isec.workers.DownloadFileWorker
import com.nornefen.isec.workers.ManageProfileWorker
import com.nornefen.isec.workers.UploadFileWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class WorkerManagerImpl @Inject constructor(@ApplicationContext val context: Context) : WorkerManager {

    // The workers' passwords stay in memory, out of WorkManager's database; each worker asks by its id.
    private val passwords = ConcurrentHashMap<UUID, String>()

    override fun startWorkerUploadFile(passwordText: String, lifetimeMessage: Long, tempFileName: String): UUID {
        val workRequest = UploadFileWorker.buildOneTimeUploadWorker(lifetimeMessage, tempFileName)
        // The password is stored before enqueueing so that it is already present when the worker
        // starts and looks it up.
        passwords[workRequest.id] = passwordText

        // REPLACE cancels any upload still queued or running under this unique name, so only the
        // newest upload proceeds.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "UploadFileWorker.UPLOAD_DATA",
                ExistingWorkPolicy.REPLACE,
                workRequest)
        return workRequest.id
    }

    override fun observeOutputData(id: UUID): LiveData<WorkInfo> {
        return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
    }

    override fun startWorkerDownloadFile(passwordText: String, rawLink: String): UUID {
        val workRequest = DownloadFileWorker.buildOneTimeDownloadWorker(rawLink)
        passwords[workRequest.id] = passwordText

        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "DownloadFileWorker.DOWNLOAD_DATA",
                ExistingWorkPolicy.REPLACE,
                workRequest)
        return workRequest.id
    }

    override fun startWorkerCheckAccountStatus() {
        val workRequest = ManageProfileWorker.buildPeriodicCheckAccountStatusWorker()

        // KEEP leaves an existing periodic check in place, so repeated calls do not reset its
        // schedule.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "ManageProfileWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest)
    }

    override fun getWorkerPassword(id: UUID): String? = passwords[id]
}
