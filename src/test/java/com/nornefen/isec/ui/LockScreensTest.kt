/*
 * Checks the local lock: the setup wizard's choice between PIN and password, ChangePinActivity and
 * PasswordActivity in their setup, check and change modes, and the settings entries that open
 * them. Robolectric records a started Intent without starting the activity. So each test takes the
 * Intent a screen started and builds the next activity from it by hand. Secrets are compared as
 * SHA-256 hashes from EncodingManagerImpl. The lock state sits in PrefManager's pinApp, passApp,
 * lockVariant, isPinEnter and isPassEntered, which the tests also clear to force a check on the
 * next start.
 */
package com.nornefen.isec.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.nav
import com.nornefen.isec.TestFlows.submit
import com.nornefen.isec.TestFlows.text
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.managers.EncodingManagerImpl
import com.nornefen.isec.ui.pincode.ChangePinActivity
import com.nornefen.isec.ui.pincode.CheckPinActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The setup wizard's lock choice, the PIN and password screens, and the settings screen. */
@RunWith(AppTestRunner::class)
class LockScreensTest {
    /**
     * A getter, so every use reads TestFlows' current prefs.
     */
    private val prefs get() = TestFlows.prefs
    /**
     * Index i holds the button for digit i, so typePin can map a character straight to its view.
     */
    private val digits = listOf(R.id.btn_pin_0, R.id.btn_pin_1, R.id.btn_pin_2, R.id.btn_pin_3, R.id.btn_pin_4,
        R.id.btn_pin_5, R.id.btn_pin_6, R.id.btn_pin_7, R.id.btn_pin_8, R.id.btn_pin_9)

    /**
     * The same hashing whose result the app stores, so prefs can be compared against a known
     * secret.
     */
    private fun hash(secret: String) = EncodingManagerImpl().calculateSHA256(secret)

    /**
     * Takes the next Intent the activity started; Robolectric removes it from the recorded list,
     * so call this once per expected launch.
     */
    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    private fun Activity.typePin(pin: String) {
        // it - '0' turns a digit character into 0..9; any other character would index outside the
        // list.
        pin.forEach { findViewById<View>(digits[it - '0']).performClick() }
        // Idles once after all digits, so a complete PIN has been acted on before the test reads
        // the screen.
        TestFlows.idle()
    }

    /** A new user signed in with no lock: the wizard, its second page, the chosen lock, the button. */
    private fun wizardOpens(radio: Int, screen: Class<*>, mode: String): Intent {
        val (login, token) = TestFlows.newUser()
        // LockEnum.UNKNOWN means no lock chosen; the assertion below expects MainActivity to open
        // the setup wizard for it.
        TestFlows.signInApp(login, token, LockEnum.UNKNOWN)
        val main = TestFlows.launchMain().get()
        assertEquals(R.id.SetupFragment, main.nav.currentDestination?.id)
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        val next = main.findViewById<TextView>(R.id.next_button)
        assertFalse(next.isEnabled)
        pager.currentItem = 1
        TestFlows.idle()
        // The pager keeps neighbouring pages as children, so the radio group is looked up in each
        // and the only visible one is used; single throws unless exactly one is visible.
        assertTrue(next.isEnabled)
        (0 until pager.childCount).map { pager.getChildAt(it).findViewById<RadioGroup>(R.id.protect_radio_group) }
            .single { it.visibility == View.VISIBLE }.findViewById<View>(radio).performClick()
        TestFlows.click(next)
        // The wizard must have launched the chosen lock screen, with the given mode in its extras.
        return main.started().also {
            assertEquals(screen.name, it.component?.className)
            assertEquals(mode, it.getStringExtra(ChangePinActivity.KEY_CHANGE_MODE))
        }
    }

    @Test
    fun pinSetUpFromTheWizardThenCheckedAtTheNextStart() {
        val intent = wizardOpens(R.id.enabled_pin_radio, ChangePinActivity::class.java, ChangePinActivity.MODE_SETUP_PIN)
        val setup = Robolectric.buildActivity(ChangePinActivity::class.java, intent).setup().get()
        // After the first entry the title asks for a repeat.
        setup.typePin("1234")
        assertEquals(setup.getString(R.string.message_pin_repeat), setup.text(R.id.pin_title))
        // A repeat that differs shows the error and starts over at the setup prompt, so 1234 is
        // then typed twice more.
        setup.typePin("4321")
        assertEquals(View.VISIBLE, setup.findViewById<View>(R.id.pin_error).visibility)
        assertEquals(setup.getString(R.string.message_pin_setup), setup.text(R.id.pin_title))
        setup.typePin("1234")
        setup.typePin("1234")
        assertEquals(hash("1234"), prefs.pinApp)
        assertEquals(LockEnum.PIN_CODE.name, prefs.lockVariant)
        assertEquals(MainActivity::class.java.name, setup.started().component?.className)
        // A MainActivity opened after setup goes straight to the dashboard.
        assertEquals(R.id.DashboardFragment, TestFlows.launchMain().get().nav.currentDestination?.id)

        // Clearing isPinEnter makes the next MainActivity start launch CheckPinActivity, whose
        // Intent builds the check screen.
        prefs.isPinEnter = false
        val check = Robolectric.buildActivity(CheckPinActivity::class.java, TestFlows.launchMain().get().started()).setup().get()
        check.typePin("0000")
        assertEquals(View.VISIBLE, check.findViewById<View>(R.id.pin_error).visibility)
        // A wrong PIN clears the input, so the next attempt starts empty.
        assertEquals("", check.text(R.id.pin_input))
        check.typePin("1234")
        // Runs main-looper tasks due within 300 ms, after which the entry is recorded and the
        // check screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(prefs.isPinEnter && check.isFinishing)
        assertEquals(MainActivity::class.java.name, check.started().component?.className)
    }

    @Test
    fun settingsChangesThePinOnlyAfterTheOldOne() {
        val (login, token) = TestFlows.newUser()
        // Here the lock is a PIN: settings must hide the password entry and accept TestFlows.PIN
        // as the old PIN.
        TestFlows.signInApp(login, token)
        val main = TestFlows.launchMain().get()
        shadowOf(main).clickMenuItem(R.id.settings)
        TestFlows.idle()
        assertEquals(R.id.settingsFragment, main.nav.currentDestination?.id)
        assertEquals(View.GONE, main.findViewById<View>(R.id.change_password_container).visibility)
        TestFlows.click(main.findViewById(R.id.change_pin_container))
        val intent = main.started()
        assertEquals(ChangePinActivity.MODE_CHANGE_PIN, intent.getStringExtra(ChangePinActivity.KEY_CHANGE_MODE))

        val change = Robolectric.buildActivity(ChangePinActivity::class.java, intent).setup().get()
        // Change mode first asks for the old PIN; a wrong one gives a toast and stays on the enter
        // prompt.
        change.typePin("0000")
        assertEquals("password not equals", ShadowToast.getTextOfLatestToast())
        assertEquals(change.getString(R.string.message_pin_enter), change.text(R.id.pin_title))
        change.typePin(TestFlows.PIN)
        // After the correct old PIN, the new one is typed and then repeated.
        change.typePin("5678")
        change.typePin("5678")
        assertEquals(hash("5678"), prefs.pinApp)
    }

    @Test
    fun passwordSetUpFromTheWizardFollowsItsRulesThenIsCheckedAtTheNextStart() {
        val intent = wizardOpens(R.id.enabled_pass_radio, PasswordActivity::class.java, PasswordActivity.MODE_SETUP_PASSWORD)
        val setup = Robolectric.buildActivity(PasswordActivity::class.java, intent).setup().get()
        // Setup mode hides the old-password field, since there is no old password yet.
        assertEquals(View.GONE, setup.findViewById<View>(R.id.text_input_pass_checked).visibility)
        fun submit(pass: String, confirm: String) =
            setup.submit(R.id.button_login, R.id.edit_text_pass to pass, R.id.edit_text_pass_confirm to confirm)
        // Each rule has its own message: an empty password, a three-letter one, and a confirmation
        // differing only in case.
        assertEquals(setup.getString(R.string.string_empty), submit("", "secret"))
        assertEquals(setup.getString(R.string.password_small_activity), submit("abc", "abc"))
        assertEquals(setup.getString(R.string.password_not_match_title), submit("secret", "secreT"))
        // null means no message was shown, so the password was accepted.
        assertNull(submit("secret", "secret"))
        assertEquals(hash("secret"), prefs.passApp)
        assertEquals(LockEnum.PASSWORD.name, prefs.lockVariant)
        assertEquals(MainActivity::class.java.name, setup.started().component?.className)
        // The MainActivity opened next shows the dashboard without asking for the new password.
        assertEquals(R.id.DashboardFragment, TestFlows.launchMain().get().nav.currentDestination?.id)

        // Clearing isPassEntered makes MainActivity launch the password check in check mode.
        prefs.isPassEntered = false
        val checkIntent = TestFlows.launchMain().get().started()
        assertEquals(PasswordActivity.MODE_CHECK_PASSWORD, checkIntent.getStringExtra(PasswordActivity.KEY_CHANGE_MODE))
        val check = Robolectric.buildActivity(PasswordActivity::class.java, checkIntent).setup().get()
        // A wrong password shows the mismatch message and leaves isPassEntered false.
        assertEquals(setup.getString(R.string.password_not_match_title),
            check.submit(R.id.button_login, R.id.edit_text_pass_checked to "wrong"))
        assertFalse(prefs.isPassEntered)
        check.submit(R.id.button_login, R.id.edit_text_pass_checked to "secret")
        assertTrue(prefs.isPassEntered && check.isFinishing)
    }

    @Test
    fun settingsChangesThePasswordOnlyAfterTheOldOneAndLogsOut() {
        val (login, token) = TestFlows.newUser()
        // A password lock, so settings hide the PIN entry; the hash check below shows the stored
        // password equals TestFlows.PIN.
        TestFlows.signInApp(login, token, LockEnum.PASSWORD)
        val main = TestFlows.launchMain().get()
        shadowOf(main).clickMenuItem(R.id.settings)
        TestFlows.idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.change_pin_container).visibility)
        TestFlows.click(main.findViewById(R.id.change_password_container))
        val intent = main.started()
        assertEquals(PasswordActivity.MODE_CHANGE_PASSWORD, intent.getStringExtra(PasswordActivity.KEY_CHANGE_MODE))

        val change = Robolectric.buildActivity(PasswordActivity::class.java, intent).setup().get()
        val fields = arrayOf(R.id.edit_text_pass to "new-secret", R.id.edit_text_pass_confirm to "new-secret")
        // A wrong old password gives password_invalid and leaves passApp as it was.
        assertEquals(change.getString(R.string.password_invalid),
            change.submit(R.id.button_login, R.id.edit_text_pass_checked to "wrong", *fields))
        assertEquals(hash(TestFlows.PIN), prefs.passApp)
        change.submit(R.id.button_login, R.id.edit_text_pass_checked to TestFlows.PIN, *fields)
        assertEquals(hash("new-secret"), prefs.passApp)
        assertTrue(change.isFinishing)

        // Logging out must clear login, token, lock choice and password, and finish MainActivity;
        // the elvis chain is null only when all four are.
        TestFlows.click(main.findViewById(R.id.logout_container))
        assertNull(prefs.login ?: prefs.accessToken ?: prefs.lockVariant ?: prefs.passApp)
        assertTrue(main.isFinishing)
    }
}
