/*
 * Compresses, encrypts and uploads one file in the background and reports the outcome through
 * output data. buildOneTimeUploadWorker packs the path and lifetime into input data. doWork reads
 * them back, fetches the password stored for this work request's id, processes the file on the IO
 * dispatcher and uploads it. Processing and upload errors still finish with success and carry a
 * message under the error key, while missing input returns failure.
 */
package com.nornefen.isec.workers

import android.content.Context
import android.util.Log

import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters

import com.nornefen.isec.Consts
import com.nornefen.isec.managers.FileManager
import com.nornefen.isec.network.model.ApiResponse
import com.nornefen.isec.ui.ActivityDataManager

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import id.zelory.compressor.Compressor

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class UploadFileWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val activityDataManager: ActivityDataManager,
    private val fileManager: FileManager
): CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val inputPath: String = inputData.getString(Consts.KEY_INPUT_FILE_PATH) ?: return Result.failure()

        // The password is looked up by this worker's own id, so it must be stored against the
        // request's id before the work runs.
        val password: String = activityDataManager.getWorkerPassword(id) ?: return Result.failure()

        // Defaults to 0 when the key is absent.
        val lifeTime: Long = inputData.getLong(Consts.KEY_INPUT_LIFETIME_FILE, 0)

        val file = File(inputPath)

        val outputData = Data.Builder()

        // If compression or encryption throws, the message is recorded, and the null result makes
        // the worker return success with only the error key set.
        val resEncrypt = withContext(Dispatchers.IO) {
            try {
                val compressedImageFile: File = Compressor.compress(context, file)
                // The original is deleted only once compression succeeds, so a compression failure
                // leaves it in place, while an encryption failure leaves only the compressed copy
                // behind.
                fileManager.deleteTempFile(file)
                activityDataManager.encryptionFile(password, compressedImageFile)
            } catch (ex: Exception) {
                outputData.putString(Consts.KEY_WORKER_DATA_ERROR, ex.message)
                null
            }
        } ?: return Result.success(outputData.build())

        when (
            val uploadRes = activityDataManager.uploadFile(resEncrypt, lifeTime)){
            is ApiResponse.Error -> {
                // Prefers the response message and falls back to the error reason as text.
                outputData.putString(Consts.KEY_WORKER_DATA_ERROR, uploadRes.message ?: uploadRes.error?.reason.toString())
            }
            is ApiResponse.Failure -> {
                outputData.putString(Consts.KEY_WORKER_DATA_ERROR, uploadRes.errorCode)
            }
            is ApiResponse.Success -> {
                // The encrypted file is removed only after a successful upload, so after an error
                // or failure it stays on disk.
                fileManager.deleteTempFile(resEncrypt)
                outputData.putString(Consts.KEY_WORKER_DATA_SUCCESS, uploadRes.data.uriDownload)
            }
        }
        return Result.success(outputData.build())
    }

    companion object {
        const val ONE_TIME_WORK_REQUEST_TAG = "UploadFileWorker.UPLOAD_DATA"

        fun buildOneTimeUploadWorker(
            lifeTime: Long, path: String
        ): OneTimeWorkRequest {
            Log.i("WorkerFetchData:", "create worker for one time update data")

            val data = Data.Builder()
            data.putString(Consts.KEY_INPUT_FILE_PATH, path)
            data.putLong(Consts.KEY_INPUT_LIFETIME_FILE, lifeTime)

            // Waits for a connected network; battery level is explicitly not a condition.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .build()

            return OneTimeWorkRequestBuilder<UploadFileWorker>()
                .addTag(ONE_TIME_WORK_REQUEST_TAG)
                .setInputData(data.build())
                .setConstraints(constraints)
                .build()
        }

    }
}
