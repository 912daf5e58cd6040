package com.nornefen.isec.ui

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.nornefen.isec.Consts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ActivityViewModel.downloadFile(link: String, passwordText: String) {
    // The file key is the last path segment of the link, so "a/b/xyz" gives "xyz" and a link
    // ending in "/" gives an empty key.
    val fileKey = link.split("/").let {
        it[it.size - 1]
    }

    val operation = activityDataManager.startWorkerForDownloadFile(
        passwordText,
        fileKey
    )

    val workObserveLiveData = activityDataManager.getObserveWorkManagerData(operation)
    workObserveLiveData.observeForever(object : Observer<WorkInfo?> { override fun onChanged(workInfo: WorkInfo?) {
        // Only finished states are handled; a worker that ends succeeded, failed or cancelled
        // reports both output keys, either of which may be null. The observer then goes.
        if (workInfo?.state?.isFinished == true) {
            workObserveLiveData.removeObserver(this)
            val errorMessage = workInfo.outputData.getString(Consts.KEY_WORKER_DATA_ERROR)
            val filePath = workInfo.outputData.getString(Consts.KEY_WORKER_DATA_SUCCESS)
            CoroutineScope(Dispatchers.IO).launch {
                handleDownloadResult(filePath, errorMessage)
            }
        }
    } })
}
