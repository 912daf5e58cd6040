/*
 * Restarts the account-status check when the device finishes booting or this app is replaced by an
 * update. Any other action, or a call with a null context, does nothing.
 */
package com.nornefen.isec

import android.content.Context
import android.content.Intent
import com.nornefen.isec.managers.WorkerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BootCompleteReceiver : Hilt_BootCompleteReceiver() {
    @Inject
    lateinit var workManager: WorkerManager
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) return
        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED ||
            intent?.action == Intent.ACTION_BOOT_COMPLETED
        )
            workManager.startWorkerCheckAccountStatus()
    }
}
