/*
 * Checks the periodic subscription reminder: which broadcasts enqueue it as unique work, and
 * whether the worker posts a notification depending on how soon the user's subscription ends.
 * Scheduling is observed through the enqueued WorkInfos for ManageProfileWorker.WORK_NAME. For the
 * notification tests the worker is built by the application's own worker factory and run directly
 * on a single-thread executor, bypassing WorkManager's scheduling. Each of those tests prepares
 * the user on the backend first, then signs the app in, then reads what was posted to
 * Robolectric's shadow NotificationManager.
 */
package com.nornefen.isec.workers

import android.app.NotificationManager
import android.content.Intent
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.ForegroundUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.BootCompleteReceiver
import com.nornefen.isec.EncryptionImageApplication
import com.nornefen.isec.TestFlows
import com.nornefen.isec.data.LockEnum
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SubscriptionReminderTest {
    private val app get() = TestFlows.app as EncryptionImageApplication
    private val workManager get() = WorkManager.getInstance(app)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun reminders() = workManager.getWorkInfosForUniqueWork(ManageProfileWorker.WORK_NAME).get()
        .filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun bootAndUpdateBroadcastsScheduleTheReminderAndOtherActionsDoNot() {
        // single() asserts that app start has already enqueued exactly one reminder; cancelling it
        // lets the later checks see only what the broadcasts enqueue.
        val atStart = reminders().single().id
        workManager.cancelUniqueWork(ManageProfileWorker.WORK_NAME).result.get()

        // ACTION_TIME_CHANGED is handed straight to onReceive and must leave nothing enqueued.
        BootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_TIME_CHANGED))
        TestFlows.idle()
        assertTrue(reminders().isEmpty())

        // Boot goes through broadcast delivery rather than a direct call, so a reminder appears
        // only if a receiver is registered for ACTION_BOOT_COMPLETED.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        TestFlows.idle()
        val scheduled = reminders().single()
        // A different id shows that a new request was enqueued rather than the cancelled one
        // coming back.
        assertNotEquals(atStart, scheduled.id)
        assertTrue(ManageProfileWorker.PERIODICAL_TIME_WORK_REQUEST_TAG in scheduled.tags)
    }

    /**
     * Runs the reminder for a signed-in user whose subscription ends on [end] (none when null), the
     * worker made by the application's own worker factory.
     */
    private fun runReminder(end: LocalDate?) {
        val (login, token) = TestFlows.newUser()
        // The end date is set only after subscribing; with null the user is left with no
        // subscription at all.
        if (end != null) {
            TestFlows.subscribe(token)
            AppTestRunner.backend.setSubscriptionExpiry(login, end.toString())
        }
        TestFlows.signInApp(login, token, LockEnum.UNKNOWN)
        val factory = app.workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        // No input data and no tags; the progress and foreground updaters hand back futures that
        // are never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        // !! fails the test if the factory gives null for this class name.
        val worker = factory.createWorker(app, ManageProfileWorker::class.java.name, params)!!
        // Waiting on startWork means any notification has been posted before the test reads it;
        // any result other than success fails.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
    }

    @Test
    fun subscriptionEndingInThreeDaysIsReminded() {
        // Three days ahead must produce a reminder, while the 30 days in the next test must not.
        val end = LocalDate.now().plusDays(3)
        runReminder(end)
        // one channel for the app, whatever the process
        assertEquals("com.nornefen.isec.SUBSCRIPTION", notifications.single().channelId)
        val notification = shadowOf(notifications.single())
        assertEquals("Attention", notification.contentTitle)
        assertEquals("Your subscription ends on $end: renew it to keep encrypting and decrypting", notification.contentText)
    }

    @Test
    fun subscriptionEndingInThirtyDaysIsNotReminded() {
        runReminder(LocalDate.now().plusDays(30))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun userWithoutSubscriptionIsReminded() {
        // A user with no subscription is reminded as well, with the same title.
        runReminder(null)
        assertEquals("Attention", shadowOf(notifications.single()).contentTitle)
    }
}
