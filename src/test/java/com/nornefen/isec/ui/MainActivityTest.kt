/*
 * Checks where MainActivity sends a user on start, given what PrefManager holds. A new user gets
 * sign-in, a user whose lock is already entered gets the dashboard, and otherwise the PIN or
 * password check is started while MainActivity finishes. It also checks that the app start
 * enqueued the unique account-check work, and that the application's WorkManager configuration has
 * a factory that builds each of the three workers.
 */
package com.nornefen.isec.ui

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.EncryptionImageApplication
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.nav
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.ui.pincode.CheckPinActivity
import com.nornefen.isec.workers.DownloadFileWorker
import com.nornefen.isec.workers.ManageProfileWorker
import com.nornefen.isec.workers.UploadFileWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MainActivityTest {
    @Test
    fun newUserSeesSignIn() {
        val activity = TestFlows.launchMain().get()
        assertEquals(R.id.AuthFragment, activity.nav.currentDestination?.id)
        assertEquals(activity.getString(R.string.sign_in_text), activity.bindingActivity.toolbar.title)
    }

    @Test
    fun signedInUserWithPinEnteredSeesDashboard() {
        val (login, token) = TestFlows.newUser()
        // signInApp's default leaves the lock marked as entered, so no check screen comes first.
        TestFlows.signInApp(login, token)
        val activity = TestFlows.launchMain().get()
        assertEquals(R.id.DashboardFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun lockNotEnteredOpensItsCheck() {
        val (login, token) = TestFlows.newUser()
        TestFlows.signInApp(login, token, LockEnum.PIN_CODE)
        TestFlows.prefs.isPinEnter = false
        var activity = TestFlows.launchMain().get()
        assertEquals(CheckPinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)

        // Signing in again switches the lock to a password; the next start must open
        // PasswordActivity in check mode.
        TestFlows.signInApp(login, token, LockEnum.PASSWORD)
        TestFlows.prefs.isPassEntered = false
        activity = TestFlows.launchMain().get()
        val check = shadowOf(activity).nextStartedActivity
        assertEquals(PasswordActivity::class.java.name, check.component?.className)
        assertEquals(PasswordActivity.MODE_CHECK_PASSWORD, check.getStringExtra(PasswordActivity.KEY_CHANGE_MODE))
    }

    @Test
    fun startSchedulesAccountCheckAndHiltBuildsTheWorkers() {
        val app = TestFlows.app as EncryptionImageApplication
        // Unique work under WORK_NAME must hold exactly one entry, and it must still be waiting to
        // run.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(ManageProfileWorker.WORK_NAME).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)

        val factory = app.workManagerConfiguration.workerFactory
        for (worker in listOf(UploadFileWorker::class.java, DownloadFileWorker::class.java, ManageProfileWorker::class.java))
            // The factory must return an instance of exactly the class named; a null result fails
            // as well.
            assertEquals(worker, factory.createWorker(app, worker.name, TestFlows.workerParams())?.javaClass)
    }
}
