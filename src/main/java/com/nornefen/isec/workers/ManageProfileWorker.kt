/*
 * Periodically checks the account and posts a subscription reminder when the stored end date is
 * missing or at most seven days away, including dates already past. The companion object builds
 * the four-hour periodic request that drives doWork. doWork fetches the account state from
 * ActivityDataManager, reads the end date and decides whether to warn. showNotification registers
 * the channel and posts the alert.
 */
package com.nornefen.isec.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters

import com.nornefen.isec.R
import com.nornefen.isec.ResponseState
import com.nornefen.isec.Utils
import com.nornefen.isec.ui.ActivityDataManager

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.concurrent.TimeUnit

@HiltWorker
class ManageProfileWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val activityDataManager: ActivityDataManager,
): CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {

        // Error and Success run the same date check, so a failed account fetch still warns from
        // whatever end date is stored; Loading and None post nothing.
        when (activityDataManager.getAccountData()){
            is ResponseState.Error -> {
                val subscriptionEnd = activityDataManager.getSubscribeEnd()
                if(subscriptionEnd != null){
                    // days left until the subscription ends
                    val diff = (Utils.convertToTimeStamp(subscriptionEnd) - System.currentTimeMillis()) / 1000 / 60 / 60 / 24
                    // Integer division truncates toward zero. An end 3.5 days ahead is 302,400,000
                    // ms, which becomes 3 and notifies. An end two days past gives -2, which is
                    // also at most 7, so an expired subscription keeps notifying.
                    if(diff <= 7)
                        showNotification()
                }
                else
                    showNotification()
            }
            ResponseState.Loading -> { Result.failure() }
            ResponseState.None -> { Result.failure() }
            ResponseState.Success -> {
                val subscriptionEnd = activityDataManager.getSubscribeEnd()
                if(subscriptionEnd != null){
                    // days left until the subscription ends
                    val diff = (Utils.convertToTimeStamp(subscriptionEnd) - System.currentTimeMillis()) / 1000 / 60 / 60 / 24
                    if(diff <= 7)
                        showNotification()
                }
                else
                    showNotification()
            }
        }
        // Every branch reaches this line, so the periodic work reports success whatever the
        // account state.
        return Result.success()
    }

    private fun showNotification() {

        // The channel id comes from the package name, so it is the same on every run, and creating
        // a channel with an existing id does not add a second one.
        val name = context.packageName + ".SUBSCRIPTION"
        val mChannel = NotificationChannel(name, "Notification subscription",
            NotificationManager.IMPORTANCE_DEFAULT)
        mChannel.description = "Notification subscription description"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)

        // The fixed notification id 1 means each run replaces the previous reminder instead of
        // stacking a new one.
        val notification: Notification = NotificationCompat.Builder(context, name)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(context.getString(R.string.attention_titile))
            .setContentText(context.getString(R.string.expired_subscription, activityDataManager.getSubscribeEnd()))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(1, notification)
    }
    companion object {

        const val WORK_NAME = "ManageProfileWorker"
        const val PERIODICAL_TIME_WORK_REQUEST_TAG = "ManageProfileWorker.FETCH_ACCOUNT"

        fun buildPeriodicCheckAccountStatusWorker(): PeriodicWorkRequest {
            Log.i("WorkerFetchData:", "create worker for one time update data")
            val constraints = Constraints.Builder().build()
            // Repeats every four hours with a fifteen-minute flex window, so each run falls in the
            // last fifteen minutes of its period; the empty constraints set no network or charging
            // condition.
            return PeriodicWorkRequestBuilder<ManageProfileWorker>(4,
                TimeUnit.HOURS,
                15,
                TimeUnit.MINUTES
            )
                .addTag(PERIODICAL_TIME_WORK_REQUEST_TAG)
                .setConstraints(constraints)
                .build()
        }
    }
}
