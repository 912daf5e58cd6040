/*
 * Drives MainActivity's subscription screen under Robolectric through the two paths a user takes
 * from it. openSubscriptions signs a user in, launches the activity and moves to
 * SubscriptionFragment once the activity-scoped ActivityViewModel reports the account loaded. buy
 * then taps a plan row and confirms it in the SubscribeBuySheetDialog. The first test has a
 * purchase refused for lack of funds and then accepted after a top-up, ending on the dashboard
 * with the new end date and balance. The second has a subscriber go to the top-up screen and back,
 * then log out, which clears the stored credentials and finishes the activity.
 */
package com.nornefen.isec.ui.subscription

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.click
import com.nornefen.isec.TestFlows.nav
import com.nornefen.isec.TestFlows.screen
import com.nornefen.isec.TestFlows.text
import com.nornefen.isec.TestFlows.waitFor
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.MainActivity
import com.nornefen.isec.ResponseState
import androidx.lifecycle.ViewModelProvider
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class SubscriptionFragmentTest {

    /** Signs [login] in, opens the dashboard and, once it shows the account, taps its subscription card. */
    private fun openSubscriptions(login: String, token: String): MainActivity {
        TestFlows.signInApp(login, token)
        val activity = TestFlows.launchMain().get()
        val viewModel = ViewModelProvider(activity)[ActivityViewModel::class.java]
        waitFor("account") { viewModel.accountInfo.value == ResponseState.Success }
        click(activity.findViewById(R.id.container_subscribe))
        assertEquals(R.id.SubscriptionFragment, activity.nav.currentDestination?.id)
        return activity
    }

    /** Taps the row of the plan, then Buy in the sheet that opens. */
    private fun buy(activity: MainActivity, row: Int) {
        val recycler = activity.findViewById<RecyclerView>(R.id.subscription_recycler)
        // getChildAt gives null for an index at or past childCount, so rows are read only after
        // all three have been laid out.
        waitFor("catalogue") { recycler.childCount == 3 }
        click(recycler.getChildAt(row))
        // single() fails the test if tapping the row opened no sheet or more than one.
        val sheet = activity.screen.childFragmentManager.fragments.filterIsInstance<SubscribeBuySheetDialog>().single()
        // The header is checked against the Month text, so this helper holds only for row 1, the
        // Month plan; both calls pass 1.
        assertEquals("Buy the Month subscription?", sheet.requireView().findViewById<TextView>(R.id.header_source_text_view).text)
        click(sheet.requireView().findViewById(R.id.button_buy))
    }

    @Test
    fun buyIsRefusedWithoutBalanceAndSucceedsAfterTopUp() {
        val (login, token) = TestFlows.newUser()
        val activity = openSubscriptions(login, token)
        val recycler = activity.findViewById<RecyclerView>(R.id.subscription_recycler)
        waitFor("catalogue") { recycler.childCount == 3 }
        assertEquals(listOf("Plan: Week", "Plan: Month", "Plan: Year"),
            (0 until 3).map { recycler.getChildAt(it).findViewById<TextView>(R.id.name_subscribe_text_view).text.toString() })
        // Row 1 is Month, so its 30 days are shown here.
        assertEquals("Days: 30", recycler.getChildAt(1).findViewById<TextView>(R.id.amount_text_view).text.toString())
        assertEquals("Login: $login", activity.text(R.id.profile_id_text_view))
        assertEquals("You have no subscription yet", activity.text(R.id.title_text))
        // With no subscription the logout button is hidden; subscriberLogsOut checks that it shows
        // once one is bought.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button_logout).visibility)

        // A fresh user has nothing in the wallet, so buying Month is refused and the backend's
        // reason text reaches the toast unchanged.
        buy(activity, 1)
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "insufficient balance" }

        // With 20 credited, the Month plan at 15 becomes affordable, leaving the 5.0 checked at
        // the end.
        TestFlows.topUp(token, 20)
        // back from the top-up screen, one success dialog
        click(activity.findViewById(R.id.top_up_button))
        activity.onBackPressedDispatcher.onBackPressed()
        // Lets the pop back to the subscription screen settle before buy looks up its recycler
        // again.
        TestFlows.idle()
        buy(activity, 1)
        waitFor("success dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Counting every shown dialog with this text, not just the latest, catches a second
        // success dialog shown under it.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.text_dialog)?.text == "The subscription is bought" })
        assertEquals("The subscription is bought", dialog.findViewById<TextView>(R.id.text_dialog).text)
        click(dialog.findViewById(R.id.dialog_button))
        assertEquals(R.id.DashboardFragment, activity.nav.currentDestination?.id)
        waitFor("account") { activity.text(R.id.account_subscribe_name_text_view) == "Plan: Month" }
        // Worked case: the user had no earlier end date, so the end is today plus Month's 30 days,
        // and 20 − 15 leaves 5.0.
        assertEquals("Ends: ${LocalDate.now().plusDays(30)}", activity.text(R.id.account_subscribe_end_text_view))
        assertEquals("Balance: 5.0 USDT", activity.text(R.id.account_balance_text_view))
    }

    @Test
    fun subscriberLogsOut() {
        val (login, token) = TestFlows.newUser()
        // The subscription is bought before the app opens, so the screen starts in the subscribed
        // state where logout is shown.
        TestFlows.subscribe(token)
        val activity = openSubscriptions(login, token)
        // Going to the currency screen and back checks that the return restores the subscribed
        // screen with its logout button.
        click(activity.findViewById(R.id.top_up_button))
        assertEquals(R.id.CurrencyFragment, activity.nav.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        TestFlows.idle()
        val logout = activity.findViewById<View>(R.id.button_logout)
        assertEquals(View.VISIBLE, logout.visibility)
        click(logout)
        // Logging out clears both stored credentials and finishes the activity rather than
        // navigating inside it.
        assertNull(TestFlows.prefs.login)
        assertNull(TestFlows.prefs.accessToken)
        assertTrue(activity.isFinishing)
    }
}
