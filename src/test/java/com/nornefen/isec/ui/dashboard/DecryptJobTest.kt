/*
 * Drives the decrypt screen end to end under Robolectric against AppTestRunner's backend. Each
 * test opens the screen from a dashboard with decryptScreen, fills the link and password fields
 * with decrypt, and reads the outcome from a toast, an error dialog or the navigation destination.
 * Downloads run in the background, so outcomes that follow network work are polled with waitFor
 * and long timeouts. goneLink makes a link in the app's prefixed, encrypted form that points at a
 * download path with no file behind it, which leads to the download-failure dialog.
 */
package com.nornefen.isec.ui.dashboard

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.Consts
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.app
import com.nornefen.isec.TestFlows.assertIsPicture
import com.nornefen.isec.TestFlows.click
import com.nornefen.isec.TestFlows.nav
import com.nornefen.isec.TestFlows.screen
import com.nornefen.isec.TestFlows.subscribedDashboard
import com.nornefen.isec.TestFlows.waitFor
import com.nornefen.isec.managers.EncodingManagerImpl
import com.nornefen.isec.managers.EncryptionManagerImpl
import com.nornefen.isec.ui.MainActivity
import java.util.Base64
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class DecryptJobTest {
    /**
     * 14 characters, so it passes the 10-character minimum; "too short" has 9 and fails it.
     */
    private val password = "long enough pw"

    /**
     * The default opens a subscribed dashboard, but a caller may pass any launched activity. The
     * activity is returned only after navigation has reached DecryptImageFragment.
     */
    private fun decryptScreen(activity: MainActivity = subscribedDashboard()) = activity.also {
        click(it.findViewById(R.id.decrypt_button))
        assertEquals(R.id.DecryptImageFragment, it.nav.currentDestination?.id)
    }

    /**
     * Both fields are overwritten on each call, so one activity can run several attempts in a row
     * without clearing them.
     */
    private fun MainActivity.decrypt(link: String, password: String) {
        findViewById<TextView>(R.id.edit_text_link).text = link
        findViewById<TextView>(R.id.edit_text_pass).text = password
        click(findViewById(R.id.button_decrypt))
    }

    /**
     * Polls for up to 30 s because this toast comes only after asynchronous work; the comparison
     * is exact, so the whole text must match.
     */
    private fun toastSays(text: String) = waitFor("toast $text", 30_000) { ShadowToast.getTextOfLatestToast() == text }

    /** A link of the app's form to a file that the backend does not hold. */
    private fun goneLink() = Consts.PREFF_PICKA + EncryptionManagerImpl(app, EncodingManagerImpl()).encryptionText(AppTestRunner.backend.baseUri() + "download/0")

    /**
     * The text stays null until a dialog holding text_dialog appears, so the non-null assertion on
     * return relies on the wait before it.
     */
    private fun errorDialogText(): String {
        val text = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_dialog)?.text?.toString() }
        waitFor("error dialog", 30_000) { text() != null }
        return text()!!
    }

    @Test
    fun sharedLinkGivesThePictureBackOnlyWithItsPassword() {
        // The link is made by one activity and decrypted in a second, freshly launched one, so
        // nothing from the encrypt side is shared in memory.
        val sender = subscribedDashboard()
        TestFlows.pickFromGallery(sender)
        TestFlows.encryptPicked(sender, 0, password)
        val link = TestFlows.sharedLink(sender)

        val activity = decryptScreen(TestFlows.launchMain().get())
        // A wrong but long enough password gets as far as decrypting, and that step refuses it.
        activity.decrypt(link, "not the password")
        toastSays("Can't decrypt")
        // Another link, refused once for its short password, is downloaded: not the file of the link before.
        activity.decrypt(goneLink(), "too short")
        activity.decrypt(goneLink(), password)
        // The dialog is dismissed next so that it cannot be taken for the result of the following
        // attempt.
        assertEquals("The download failed: file not found or expired", errorDialogText())
        ShadowDialog.getLatestDialog().dismiss()
        activity.decrypt(link, password)
        // A successful decrypt ends on the editor screen, whose image view then holds the decoded
        // picture.
        waitFor("picture", 30_000) { activity.nav.currentDestination?.id == R.id.EditFragment }
        assertIsPicture((activity.findViewById<ImageView>(R.id.image_finish).drawable as BitmapDrawable).bitmap)

        // The uploads' and downloads' work, stored by WorkManager, holds no password.
        val work = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        // WorkManager's database is Room, which by default refuses queries on the main thread, so
        // the DAO calls run on a separate thread and get() waits for their result.
        val inputs = Executors.newSingleThreadExecutor().submit<List<Collection<Any?>>> {
            work.getAllWorkSpecIds().map { work.getWorkSpec(it)!!.input.keyValueMap.values } }.get()
        // Requiring at least two entries keeps none() from passing on an empty list.
        assertTrue(inputs.size >= 2 && inputs.none { password in it })
    }

    @Test
    fun decryptRulesForeignTextAndUnknownFile() {
        val activity = decryptScreen()
        // These checks are asserted without waiting, so the screen validates the fields before
        // starting any work.
        activity.decrypt("", password)
        assertEquals("Fill in every field", ShadowToast.getTextOfLatestToast())
        activity.decrypt("link", "too short")
        assertEquals("The password needs 10 characters or more", ShadowToast.getTextOfLatestToast())
        // A plain backend URL without the app's prefix is refused as foreign text, not downloaded.
        activity.decrypt(AppTestRunner.backend.baseUri() + "download/0", password)
        toastSays("Is not Pikachu QR!")

        activity.decrypt(goneLink(), password)
        assertEquals("The download failed: file not found or expired", errorDialogText())
    }

    @Test
    fun scannedQrFillsTheLinkOnlyWithThePrefix() {
        val activity = decryptScreen()
        // The scanner sheet opens only once the camera permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(activity.findViewById(R.id.button_scan_qr))
        // single() fails the test if the scanner sheet is missing or was added twice.
        val scanner = activity.screen.childFragmentManager.fragments.filterIsInstance<QRBottomSheetDialog>().single()
        val field = activity.findViewById<TextView>(R.id.edit_text_link)
        // The scanner is fed Base64 text, the form in which the encrypt screen puts the link into
        // its QR image.
        val base64 = { text: String -> Base64.getEncoder().encodeToString(text.toByteArray()) }

        // Scanned text that decodes to a value with the prefix is placed in the link field as is.
        scanner.onScanResult(base64(Consts.PREFF_PICKA + "c2hhcmVk"))
        assertEquals(Consts.PREFF_PICKA + "c2hhcmVk", field.text.toString())
        // Text without the prefix is ignored, so the field keeps the earlier link.
        scanner.onScanResult(base64("https://example.com/some/other/qr"))
        assertEquals(Consts.PREFF_PICKA + "c2hhcmVk", field.text.toString())
    }
}
