/*
 * Downloads a file from the link in the work input into a new temp file and reports the result
 * through the output data. doWork needs a stored worker password for its id and a link, creates
 * the temp directory and file through FileManager, and runs the download call synchronously. On
 * success it saves the body and returns the file path; on an HTTP error it returns the reason
 * parsed from the error body. The companion builds the matching tagged request, limited to a
 * connected network.
 */
package com.nornefen.isec.workers

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.nornefen.isec.Consts
import com.nornefen.isec.managers.FileManager
import com.nornefen.isec.network.model.ApiResponse
import com.nornefen.isec.ui.ActivityDataManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response

class DownloadFileWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    private val activityDataManager: ActivityDataManager,
    private val fileManager: FileManager,
) : CoroutineWorker(context, params) {

    /**
     * Parses the error body as JSON into ApiResponse.Error; an absent body or any read or parse
     * failure gives null instead of throwing.
     */
    private fun handleErrorResponse(response: Response<ResponseBody>): ApiResponse.Error? {
        return try {
            response.errorBody()?.string()?.let { jsonString ->
                val gson = Gson()
                val errorModelResponse: ApiResponse.Error? =
                    gson.fromJson(jsonString, ApiResponse.Error::class.java)
                errorModelResponse
            } ?: null
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun doWork(): Result {
        val builder = Data.Builder()
        // The work fails at once when no password is stored for this work id.
        activityDataManager.getWorkerPassword(id) ?: return Result.failure()
        val url = inputData.getString(Consts.KEY_INPUT_LINK) ?: return Result.failure()

        // A temp file is made only when directory creation returns true; otherwise, or when no
        // path comes back, the work fails before any network call.
        val tmpDirStatus = fileManager.createTempDir("")
        val tmpFilePath = if (tmpDirStatus == true) {
            fileManager.createTempFile(File(fileManager.getTempDirPath()))
        } else null
        if (tmpFilePath == null) return Result.failure()
        val destinationFile = File(tmpFilePath)
        val response = activityDataManager.downloadFile(url).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                if (fileManager.saveFile(body, destinationFile))
                    builder.putString(
                        Consts.KEY_WORKER_DATA_SUCCESS,
                        destinationFile.absolutePath)  // return path
            }
        } else {
            val err = handleErrorResponse(response)
            builder.putString(Consts.KEY_WORKER_DATA_ERROR, err?.error?.reason)
        }
        // Success is returned for every outcome past this point; callers tell them apart by which
        // key, if any, is present in the output data.
        return Result.success(builder.build())
    }

    companion object {
        const val ONE_TIME_WORK_REQUEST_TAG: String = "DownloadFileWorker.DOWNLOAD_DATA"
        fun buildOneTimeDownloadWorker(
            link: String
        ): OneTimeWorkRequest {
            Log.i("WorkerFetchData:", "create worker for one time update data")
            val builder = Data.Builder()
            builder.putString(Consts.KEY_INPUT_LINK, link)
            // Requires a connected network; the battery level is not a constraint.
            val workerConstraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .build()
            return OneTimeWorkRequest
                .Builder(DownloadFileWorker::class.java)
                .addTag(ONE_TIME_WORK_REQUEST_TAG)
                .setInputData(builder.build())
                .setConstraints(workerConstraints)
                .build()
        }
    }
}
