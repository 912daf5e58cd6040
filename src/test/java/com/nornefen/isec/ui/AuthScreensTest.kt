/*
 * Runs sign-up, log-in and the terms flow through MainActivity against the real backend. Results
 * are read from toasts, from the nav controller's current destination and from PrefManager. Each
 * form is fed bad input in a fixed order, and the returned message is compared with a string
 * resource. Then a good submission must land on SetupFragment with a stored login and a token the
 * account endpoint accepts. Some tests go to the terms and back first, so the recreated view must
 * still show a backend error only once. The terms test stands in for the page's script by calling
 * the JavaScript bridge itself.
 */
package com.nornefen.isec.ui

import android.os.Looper
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.nav
import com.nornefen.isec.TestFlows.submit
import com.nornefen.isec.ui.terms.TermsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-up, log-in and the terms pages, as a new user reaches them from the sign-in screen. */
@RunWith(AppTestRunner::class)
class AuthScreensTest {
    /**
     * A getter, so each use reads TestFlows' current PrefManager rather than one captured when the
     * class was built.
     */
    private val prefs get() = TestFlows.prefs

    /**
     * Asks the backend for account info with the stored token; a JSON object under data means the
     * token was accepted.
     */
    private fun storedTokenWorks() =
        TestFlows.api("GET", "api/v1/account/info", token = prefs.accessToken).get("data").isJsonObject

    /** Opens the terms from this screen and comes back: the screen's view is made again, and reacts once to what follows. */
    private fun MainActivity.backFromTheTerms() {
        TestFlows.click(findViewById(R.id.text_show_rules))
        // Back returns to the screen with a newly made view; the callers then expect one toast,
        // not one per view.
        onBackPressedDispatcher.onBackPressed()
        TestFlows.idle()
    }

    /**
     * submit fills each field id with its text and presses the button, returning the message the
     * screen shows, which the tests compare with string resources.
     */
    private fun MainActivity.signUp(login: String, pass: String, confirm: String) = submit(R.id.sign_up_button,
        R.id.edit_text_login to login, R.id.edit_text_pass to pass, R.id.edit_text_confirm_pass to confirm)

    @Test
    fun signUpChecksItsRulesInOrderThenRegistersAndOpensSetup() {
        val activity = TestFlows.launchMain().get()
        TestFlows.click(activity.findViewById(R.id.create_account_conteiner))
        assertEquals(R.id.SignUpFragment, activity.nav.currentDestination?.id)
        // nanoTime keeps the login new on the shared backend.
        val login = "new${System.nanoTime()}"

        // Unaccepted terms are reported before anything else, even with every field empty.
        assertEquals(activity.getString(R.string.terms_allow_text), activity.signUp("", "", ""))
        prefs.acceptOurRules = true
        // With terms accepted, the empty login is reported ahead of the short password.
        assertEquals(activity.getString(R.string.string_empty), activity.signUp("", "short", "short"))
        // Length is checked before matching: "short" against "password-12" gives the length
        // message, not the mismatch.
        assertEquals(activity.getString(R.string.password_small), activity.signUp(login, "short", "password-12"))
        assertEquals(activity.getString(R.string.password_not_match_title), activity.signUp(login, "password-12", "password-13"))

        // A valid sign-up also signs in, since prefs then hold the login and a working token.
        activity.signUp(login, "password-12", "password-12")
        TestFlows.waitFor("setup") { activity.nav.currentDestination?.id == R.id.SetupFragment }
        assertEquals(login, prefs.login)
        assertTrue(storedTokenWorks())
    }

    @Test
    fun signUpShowsTheBackendError() {
        // newUser has already registered this login, so the sign-up below meets the backend's
        // taken error.
        val (taken, _) = TestFlows.newUser()
        prefs.acceptOurRules = true
        val activity = TestFlows.launchMain().get()
        TestFlows.click(activity.findViewById(R.id.create_account_conteiner))
        activity.backFromTheTerms()
        activity.signUp(taken, "password-12", "password-12")
        TestFlows.waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "username already taken" }
        // Idling after the first toast gives any duplicate time to appear before the count is
        // checked.
        TestFlows.idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(R.id.SignUpFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun logInDropsAQuickSecondTapShowsTheErrorThenOpensSetup() {
        val (login, _) = TestFlows.newUser("password-123")
        val activity = TestFlows.launchMain().get()
        val button = activity.findViewById<TextView>(R.id.login_button)

        TestFlows.click(button)
        // A second tap straight after the first, with no idling between, must be dropped, leaving
        // one terms toast.
        button.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(activity.getString(R.string.terms_allow_text), ShadowToast.getTextOfLatestToast())

        prefs.acceptOurRules = true
        activity.backFromTheTerms()
        activity.submit(R.id.login_button, R.id.edit_text_login to login, R.id.edit_text_pass to "wrong-password")
        TestFlows.waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "Auth error invalid username or password" }
        TestFlows.idle()
        assertEquals(1, ShadowToast.shownToastCount())
        // A rejected log-in stores no login.
        assertEquals(null, prefs.login)

        // Only the password is refilled; the login typed earlier is still in its field.
        activity.submit(R.id.login_button, R.id.edit_text_pass to "password-123")
        TestFlows.waitFor("setup") { activity.nav.currentDestination?.id == R.id.SetupFragment }
        assertEquals(login, prefs.login)
        assertTrue(storedTokenWorks())
    }

    @Test
    fun termsAreAcceptedAfterBothPagesAreReadAndTicked() {
        val activity = TestFlows.launchMain().get()
        TestFlows.click(activity.findViewById(R.id.text_show_rules))
        assertEquals(R.id.termsFragment, activity.nav.currentDestination?.id)
        val web = shadowOf(activity.findViewById<WebView>(R.id.pdf_web_view))
        val agree = activity.findViewById<CheckBox>(R.id.agree_pdf)
        val next = activity.findViewById<TextView>(R.id.next_button)
        // Robolectric's WebView runs no script: call the bridge as the page does when its end is shown.
        fun readToEnd(page: String) {
            assertEquals("file:///android_asset/$page", web.lastLoadedUrl)
            assertTrue(activity.assets.open(page).reader().readText().contains("<script src=\"last_page.js\">"))
            assertTrue(activity.assets.open("last_page.js").reader().readText().contains("AndroidInterface.onLastPageReached()"))
            (web.getJavascriptInterface("AndroidInterface") as TermsFragment.PdfJavaScriptInterface).onLastPageReached()
            TestFlows.idle()
        }

        // The agree box stays disabled until the current page has been read to its end.
        assertFalse(agree.isEnabled)
        readToEnd("pdf_terms.html")
        agree.performClick()
        next.performClick()
        // idleFor runs main-looper tasks due within the next 500 ms; afterwards the first page's
        // tick must be reset and nothing accepted yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(agree.isEnabled || agree.isChecked || next.isEnabled || prefs.acceptOurRules)

        readToEnd("pdf_privacy.html")
        agree.performClick()
        next.performClick()
        TestFlows.idle()
        // Only ticking the second page sets acceptOurRules and returns to sign-in.
        assertTrue(prefs.acceptOurRules)
        assertEquals(R.id.AuthFragment, activity.nav.currentDestination?.id)
    }
}
