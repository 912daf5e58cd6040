package com.nornefen.isec

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.data.PrefManager
import com.nornefen.isec.managers.EncodingManagerImpl
import com.nornefen.isec.ui.MainActivity
import com.nornefen.isec.ui.dashboard.SelectSourceBottomSheetDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * What the tests share: the backend stand-in's own API, a signed-in user set up in one step, and
 * waiting for work that the app does off the main thread.
 */
object TestFlows {
    /**
     * These are getters, so each use reads the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = PrefManager(app)
    const val PIN = "1234"

    /**
     * This runs the tasks due now on the main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A user's tap: the app's debounced listeners share one timestamp and drop taps within 600 ms of
     * the last, so the (fake) clock first moves on by a second. The timestamp outlives a test while
     * Robolectric starts each test's clock afresh, so it is also cleared (a stamp of this test is
     * then over a second old anyway).
     */
    fun click(view: View) {
        // Moving the clock first puts this tap over 600 ms after the last stamped one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick returns false when nothing handled the tap; the check fails loudly so a
        // test does not pass without the tap.
        check(view.performClick()) { "$view has no click listener" }
        idle()
    }

    /** Runs the main looper until [done] holds, while the app's threads (network, workers) go on. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The timeout uses the wall clock, not the looper's, because the awaited work runs on
        // other threads.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // A short pause lets the other threads get on.
            Thread.sleep(20)
        }
    }

    /** Calls the backend stand-in directly, as another client would; returns the whole JSON answer. */
    fun api(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        // baseUri() ends in a slash, so a path works with or without its leading "/".
        val connection = URL(AppTestRunner.backend.baseUri() + path.removePrefix("/")).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Error answers come on errorStream, and inputStream would throw for them; both are parsed
        // as a JSON object, so error answers must be objects too.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /**
     * The backend lives for the whole JVM, so logins must never repeat across tests; the counter
     * keeps two logins in the same nanosecond apart.
     */
    private var users = 0

    /** A new backend account; returns its login and token. */
    fun newUser(password: String = "password-123"): Pair<String, String> {
        val login = "user${System.nanoTime()}_${users++}"
        val token = api("POST", "api/v1/auth/register",
            """{"username":"$login","password":"$password","password_confirmation":"$password"}""")
            .getAsJsonObject("data").get("token").asString
        return login to token
    }

    /** Tops the wallet up through a paid order (the stand-in's test-only payment) and returns the order id. */
    fun topUp(token: String, amount: Int): String {
        val order = api("POST", "api/v1/payment/create",
            """{"amount":$amount,"currency":"USDT","network":"TRON"}""", token).getAsJsonObject("data")
        // The order is marked paid in the test backend, so the wallet is topped up without a real
        // payment.
        AppTestRunner.backend.markOrderPaid(order.get("order_id").asString)
        return order.get("order_id").asString
    }

    /** Tops up and buys the 30-day plan. */
    fun subscribe(token: String) {
        // The plan is bought from the wallet that this top-up has just filled.
        topUp(token, 20)
        api("POST", "api/v1/account/buy-subscription", """{"subscription_id":2}""", token)
    }

    /** The app as a user left it after signing in and choosing a PIN that is entered for this run. */
    fun signInApp(login: String, token: String, lock: LockEnum = LockEnum.PIN_CODE) {
        prefs.login = login
        prefs.accessToken = token
        // With UNKNOWN, only the login and the token are stored.
        if (lock != LockEnum.UNKNOWN) {
            prefs.lockVariant = lock.name
            // The same PIN is hashed as the app does, and serves for either lock.
            val hash = EncodingManagerImpl().calculateSHA256(PIN)
            if (lock == LockEnum.PIN_CODE) prefs.pinApp = hash else prefs.passApp = hash
            // Both entered flags are set whichever lock is chosen, so the code counts as entered
            // for this run.
            prefs.isPinEnter = true
            prefs.isPassEntered = true
        }
    }

    /** What WorkManager hands a worker that it starts. */
    fun workerParams(input: Data = Data.EMPTY) = WorkerParameters(UUID.randomUUID(), input, emptyList(),
        WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
        WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(),
        { _, _, _ -> error("no progress here") }, { _, _, _ -> error("no foreground here") })

    /**
     * setup() runs create, start, resume and visible; idle() then runs the work those steps
     * posted.
     */
    fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    val MainActivity.nav: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Fills the given fields, taps the button and returns the toast that it showed, if any. */
    fun Activity.submit(button: Int, vararg fields: Pair<Int, String>): String? {
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        // The reset keeps an earlier toast from being returned, so null means that this tap showed
        // none.
        ShadowToast.reset()
        click(findViewById(button))
        return ShadowToast.getTextOfLatestToast()
    }

    /** The fragment that the nav graph shows now. */
    val MainActivity.screen: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** A PNG of the given size with a pattern of four colours, in the app's cache. */
    fun picture(width: Int = 400, height: Int = 300, name: String = "picked.png"): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The left top quarter is red, the left bottom green, the right top blue and the right
        // bottom yellow.
        for (x in 0 until width) for (y in 0 until height)
            bitmap.setPixel(x, y, if (x < width / 2) (if (y < height / 2) Color.RED else Color.GREEN) else (if (y < height / 2) Color.BLUE else Color.YELLOW))
        return File(app.cacheDir, name).also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Checks that [bitmap] shows picture(): its size and its four colours (within lossy rounding). */
    fun assertIsPicture(bitmap: Bitmap, width: Int = 400, height: Int = 300) {
        assertEquals(width to height, bitmap.width to bitmap.height)
        val quarters = mapOf(0 to 0 to Color.RED, 0 to 1 to Color.GREEN, 1 to 0 to Color.BLUE, 1 to 1 to Color.YELLOW)
        for ((quarter, colour) in quarters) {
            // This samples the middle of each quarter; for 400 x 300 those are (100,75),
            // (100,225), (300,75) and (300,225).
            val pixel = bitmap.getPixel(width / 4 + quarter.first * width / 2, height / 4 + quarter.second * height / 2)
            // Red, green and blue must each be within 8 of the expected value; alpha is not
            // checked.
            assertTrue("$quarter: ${Integer.toHexString(pixel)}", listOf(16, 8, 0).all { ((pixel shr it) and 255) - ((colour shr it) and 255) in -8..8 })
        }
    }

    // ---- the encrypt job's steps, where the encrypt and decrypt tests start ----

    /** The dashboard of a user with the 30-day plan, once the account data has come. */
    fun subscribedDashboard(): MainActivity {
        val (login, token) = newUser()
        subscribe(token)
        signInApp(login, token)
        // Waits until the subscription date is in the preferences, that is, until the account data
        // has loaded.
        return launchMain().get().also { waitFor("account data") { prefs.accountSubscribeDate != null } }
    }

    /** Dashboard encrypt → gallery; the system photo picker answers with [picture]. */
    fun pickFromGallery(activity: MainActivity, picture: File = picture()) {
        click(activity.findViewById(R.id.encrypt_button))
        // single() fails unless exactly one source sheet is showing.
        val sheet = activity.screen.childFragmentManager.fragments.filterIsInstance<SelectSourceBottomSheetDialog>().single()
        click(sheet.requireView().findViewById(R.id.button_gallery))
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The app's picker request is answered as the picker would answer it, with a file URI to
        // the picture.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
    }

    /** On the encrypt screen: the lifetime at [lifetime] in the dialog (none chosen when null), [password], encrypt. */
    fun encryptPicked(activity: MainActivity, lifetime: Int?, password: String) {
        if (lifetime != null) {
            click(activity.findViewById(R.id.spinner_time))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // lifetime is the item's index in the dialog, passed as both position and id.
            dialog.listView.performItemClick(null, lifetime, lifetime.toLong())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        activity.findViewById<TextView>(R.id.edit_text_pass).text = password
        click(activity.findViewById(R.id.button_encrypt))
    }

    /** Waits for the upload to end on the QR screen and returns the text it shares (the encrypted link). */
    fun sharedLink(activity: MainActivity): String {
        // The upload gets 30 s, longer than the default wait.
        waitFor("QR screen", 30_000) { activity.nav.currentDestination?.id == R.id.QRFragment }
        // The text after the title's first line break is the link.
        return activity.text(R.id.title_account).substringAfter("\n")
    }

    /** A subscribed user on the encrypt screen with [picture] picked, as the dashboard's gallery pick leaves it. */
    fun encryptScreen(): ActivityController<MainActivity> {
        val (login, token) = newUser()
        subscribe(token)
        signInApp(login, token)
        val main = launchMain()
        // This navigates straight to the encrypt screen with the picture's URI, skipping the
        // dashboard and the picker.
        main.get().nav.navigate(R.id.EncryptImageFragment,
            bundleOf(Consts.KEY_DASHBORD_ENC_URI to Uri.fromFile(picture()).toString()))
        idle()
        return main
    }
}
