/*
 * Exercises the dashboard and the encrypt flow under Robolectric: the account fields of a
 * subscribed user, picking or photographing a picture, encrypting and uploading it, and the link,
 * QR code, clipboard, share and gallery actions that follow. Other tests check that the dashboard
 * buttons reach their screens, that a user without a subscription cannot open encrypt or decrypt,
 * that the form's checks run before any upload is queued, and that encrypt and upload failures
 * show the error dialog and return to the dashboard. The uploaded bytes are fetched back and
 * decrypted with EncryptionManagerImpl to show what was actually sent.
 */
package com.nornefen.isec.ui.dashboard

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.Consts
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.app
import com.nornefen.isec.TestFlows.assertIsPicture
import com.nornefen.isec.TestFlows.click
import com.nornefen.isec.TestFlows.encryptPicked
import com.nornefen.isec.TestFlows.nav
import com.nornefen.isec.TestFlows.pickFromGallery
import com.nornefen.isec.TestFlows.screen
import com.nornefen.isec.TestFlows.subscribedDashboard
import com.nornefen.isec.TestFlows.text
import com.nornefen.isec.TestFlows.waitFor
import com.nornefen.isec.managers.EncodingManagerImpl
import com.nornefen.isec.managers.EncryptionManagerImpl
import com.nornefen.isec.ui.MainActivity
import com.nornefen.isec.workers.UploadFileWorker
import androidx.work.WorkManager
import java.io.File
import java.net.URL
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class EncryptJobTest {
    private val password = "long enough pw"

    /**
     * The cast fails the test if the view holds no drawable or a drawable that is not a bitmap.
     */
    private fun MainActivity.image(id: Int) = (findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap

    @Test
    fun galleryPictureIsEncryptedUploadedAndItsLinkShared() {
        val activity = subscribedDashboard()
        // The expected balance, plan and login depend on the account that subscribedDashboard sets
        // up.
        assertEquals("Login: ${TestFlows.prefs.login}", activity.text(R.id.profile_id_text_view))
        assertEquals("Balance: 5.0 USDT", activity.text(R.id.account_balance_text_view))
        assertEquals("Plan: Month", activity.text(R.id.account_subscribe_name_text_view))
        // An active subscription keeps the usual text colour; the test without a subscription
        // expects red here instead.
        assertEquals(app.getColor(R.color.md_theme_onSurface), activity.findViewById<TextView>(R.id.account_subscribe_end_text_view).currentTextColor)

        pickFromGallery(activity)
        assertEquals(R.id.EncryptImageFragment, activity.nav.currentDestination?.id)
        assertIsPicture(activity.image(R.id.image_selected))
        // The second argument selects the link lifetime; null leaves it unchosen, as the rules
        // test below shows.
        encryptPicked(activity, 0, password)
        val link = TestFlows.sharedLink(activity)
        // The link is passed as the assertion message so that a failure prints it.
        assertTrue(link, link.startsWith(Consts.PREFF_PICKA))
        // The picked copy and its encrypted file are gone once uploaded.
        assertEquals(emptyList<String>(), File(app.filesDir, "my_images").list()!!.toList())

        // The QR image holds the link in Base64, as the decrypt screen's scanner reads it.
        val qr = activity.image(R.id.qr_uri_image_view)
        // getPixels copies the QR bitmap row by row, with a stride of its width, into ARGB ints,
        // which is the input RGBLuminanceSource expects.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // HybridBinarizer turns the luminance into black and white for the reader; decode throws
        // if no QR code is found, which fails the test.
        val scanned = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertEquals(link, String(Base64.getDecoder().decode(scanned)))

        // The stand-in holds the compressed picture encrypted with the password.
        val manager = EncryptionManagerImpl(app, EncodingManagerImpl())
        // After the prefix, the link holds the download URL in encrypted form; decryptionText
        // recovers the URL, and its bytes are saved to a cache file.
        val uploaded = File(app.cacheDir, "uploaded").apply {
            writeBytes(URL(manager.decryptionText(link.removePrefix(Consts.PREFF_PICKA))).readBytes())
        }
        // The uploaded bytes do not decode as an image, so the plain picture was not sent.
        assertNull(BitmapFactory.decodeFile(uploaded.path))
        // Decrypting the file with the password gives a file that decodes as the picture.
        assertIsPicture(BitmapFactory.decodeFile(manager.decryptionFile(password, uploaded.path).path))

        click(activity.findViewById(R.id.button_copy))
        assertEquals(link, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        click(activity.findViewById(R.id.button_share))
        // Share starts a chooser whose EXTRA_INTENT wraps the send intent that carries the link as
        // EXTRA_TEXT.
        assertEquals(link, shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        click(activity.findViewById(R.id.image_share))
        // The image share puts a content URI in EXTRA_STREAM; its authority shows it comes from
        // the app's file provider.
        val stream = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.nornefen.isec.provider", stream.authority)
        // The shared image is read back through the content resolver and must decode to 550 pixels
        // wide.
        assertEquals(550, app.contentResolver.openInputStream(stream)!!.use { BitmapFactory.decodeStream(it) }.width)
        click(activity.findViewById(R.id.image_download))
        assertEquals("Image saved to gallery", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dashboardOpensItsScreens() {
        val activity = subscribedDashboard()
        // Each pair joins a dashboard control to the destination it should open.
        val screens = listOf(R.id.container_subscribe to R.id.SubscriptionFragment, R.id.top_up_button to R.id.CurrencyFragment,
            R.id.info_order_button to R.id.OrderFragment)
        for ((button, screen) in screens) {
            click(activity.findViewById(button))
            assertEquals(screen, activity.nav.currentDestination?.id)
            // Back returns to the dashboard, and idling lets navigation settle before the next
            // click.
            activity.onBackPressedDispatcher.onBackPressed()
            TestFlows.idle()
        }
        // clickMenuItem returns false when the item was not handled, so the assertion checks that
        // the settings entry exists and reacts.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings))
        TestFlows.idle()
        assertEquals(R.id.settingsFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun cameraPhotoComesToTheEncryptScreen() {
        val activity = subscribedDashboard()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The camera activity is registered with an intent filter for ACTION_IMAGE_CAPTURE so that
        // the package manager can resolve the capture intent.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        click(activity.findViewById(R.id.encrypt_button))
        val sheet = activity.screen.childFragmentManager.fragments.filterIsInstance<SelectSourceBottomSheetDialog>().single()
        click(sheet.requireView().findViewById(R.id.button_camera))
        // The capture was started for a result, so it is recorded here rather than launched.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The test acts as the camera: it writes the sample picture to the URI the app passed as
        // EXTRA_OUTPUT.
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(TestFlows.picture().readBytes()) }
        // The result carries no data intent, so the app has to read the picture from the output
        // URI it gave.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        TestFlows.idle()

        assertEquals(R.id.EncryptImageFragment, activity.nav.currentDestination?.id)
        assertIsPicture(activity.image(R.id.image_selected))
    }

    @Test
    fun withoutSubscriptionEncryptAndDecryptAreBlocked() {
        // A new user is signed in without a subscription, so the dashboard has to block both
        // actions.
        val (login, token) = TestFlows.newUser()
        TestFlows.signInApp(login, token)
        val activity = TestFlows.launchMain().get()
        // The buttons are tapped only after the account data has loaded into prefs, so that the
        // check sees the real state and not one from before loading.
        waitFor("account data") { TestFlows.prefs.accountBalance != null }

        for (button in listOf(R.id.encrypt_button, R.id.decrypt_button)) {
            // Reset so that the latest toast belongs to this button's tap.
            ShadowToast.reset()
            click(activity.findViewById(button))
            assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("Your subscription ends on"))
            assertEquals(R.id.DashboardFragment, activity.nav.currentDestination?.id)
            // No source-selection sheet may open on a blocked tap.
            assertTrue(activity.screen.childFragmentManager.fragments.none { it is SelectSourceBottomSheetDialog })
        }
        // The subscription end date shows in red for this user, unlike the usual colour for a
        // subscribed user.
        assertEquals(app.getColor(R.color.red_color_picker), activity.findViewById<TextView>(R.id.account_subscribe_end_text_view).currentTextColor)
    }

    @Test
    fun encryptRulesComeInOrderAndStopTheUpload() {
        val activity = subscribedDashboard()
        pickFromGallery(activity)
        // The checks run in order: lifetime first, then an empty password, then the password
        // length.
        encryptPicked(activity, null, password)
        assertEquals("Choose the lifetime of the link", ShadowToast.getTextOfLatestToast())
        encryptPicked(activity, 3, "")
        assertEquals("Please enter password!", ShadowToast.getTextOfLatestToast())
        // A null lifetime here does not bring back the lifetime message, so the choice made by the
        // previous call stays on the screen.
        encryptPicked(activity, null, "too short")
        assertEquals("The password needs 10 characters or more", ShadowToast.getTextOfLatestToast())
        // No work tagged with UploadFileWorker's tag was queued by any of the refused attempts.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(UploadFileWorker.ONE_TIME_WORK_REQUEST_TAG).get().isEmpty())
    }

    @Test
    fun encryptAndUploadErrorsShowTheErrorDialog() {
        val activity = subscribedDashboard()
        val text = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_dialog)?.text?.toString() }
        // Each entry pairs a way of breaking the upload with a pattern for the dialog text:
        // deleting the picked files removes the source, and the token replacement is refused by
        // the backend.
        for ((spoil, error) in listOf<Pair<() -> Unit, String>>(
            { File(app.filesDir, "my_images").listFiles()!!.forEach { it.delete() } } to "The upload failed: .+",
            { TestFlows.prefs.accessToken = "revoked-token" } to "The upload failed: invalid or unknown token")) {
            pickFromGallery(activity)
            // The damage is done after the picture is picked, so picking itself still works.
            spoil()
            encryptPicked(activity, 0, password)
            waitFor("error dialog", 30_000) { text() != null }
            // DOT_MATCHES_ALL lets the detail after the fixed prefix span several lines.
            assertTrue(text()!!, text()!!.matches(Regex(error, RegexOption.DOT_MATCHES_ALL)))
            click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button))
            assertEquals(R.id.DashboardFragment, activity.nav.currentDestination?.id)
            // Reset so that the next pass waits for a new dialog and does not read this one.
            ShadowDialog.reset()
        }
    }
}
