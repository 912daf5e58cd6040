package com.nornefen.isec

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.data.PrefManager
import com.nornefen.isec.managers.EncodingManagerImpl
import com.nornefen.isec.ui.LastClickTimestampImpl
import com.nornefen.isec.ui.MainActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the tests share: the backend stand-in's own API, a signed-in user set up in one step, and
 * waiting for work that the app does off the main thread.
 */
object TestFlows {
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = PrefManager(app)
    const val PIN = "1234"

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A user's tap: the app's debounced listeners share one timestamp and drop taps within 600 ms of
     * the last, so the (fake) clock first moves on by a second.
     */
    fun click(view: View) {
        // That timestamp is static and outlives a test, while the fake clock starts again with each test.
        (Extensions::class.java.getDeclaredField("lastClickTimestampHolder").apply { isAccessible = true }
            .get(null) as LastClickTimestampImpl).timestamp = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        check(view.performClick()) { "$view has no click listener" }
        idle()
    }

    /** Runs the main looper until [done] holds, while the app's threads (network, workers) go on. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Calls the backend stand-in directly, as another client would; returns the whole JSON answer. */
    fun api(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        val connection = URL(AppTestRunner.backend.baseUri() + path.removePrefix("/")).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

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
        AppTestRunner.backend.markOrderPaid(order.get("order_id").asString)
        return order.get("order_id").asString
    }

    /** Tops up and buys the 30-day plan. */
    fun subscribe(token: String) {
        topUp(token, 20)
        api("POST", "api/v1/account/buy-subscription", """{"subscription_id":2}""", token)
    }

    /** The app as a user left it after signing in and choosing a PIN that is entered for this run. */
    fun signInApp(login: String, token: String, lock: LockEnum = LockEnum.PIN_CODE) {
        prefs.login = login
        prefs.accessToken = token
        if (lock != LockEnum.UNKNOWN) {
            prefs.lockVariant = lock.name
            val hash = EncodingManagerImpl().calculateSHA256(PIN)
            if (lock == LockEnum.PIN_CODE) prefs.pinApp = hash else prefs.passApp = hash
            prefs.isPinEnter = true
            prefs.isPassEntered = true
        }
    }

    fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    val MainActivity.nav: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** The fragment that the nav graph shows now. */
    val MainActivity.screen: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** A PNG of the given size with a pattern of four colours, in the app's cache. */
    fun picture(width: Int = 400, height: Int = 300, name: String = "picked.png"): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height)
            bitmap.setPixel(x, y, if (x < width / 2) (if (y < height / 2) Color.RED else Color.GREEN) else (if (y < height / 2) Color.BLUE else Color.YELLOW))
        return File(app.cacheDir, name).also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
