/*
 * Follows a top-up from the dashboard through the currency list, the order sheet, the created
 * order and its payment, and then the orders list with refresh, statuses, an open order and an
 * expired one. rows returns a list only after advancing the main looper's clock until the recycler
 * shows the expected number of child views. Backend state is changed directly through
 * AppTestRunner.backend and TestFlows.api, and refusals come from replacing the stored access
 * token, checked by refusedOnce, which requires exactly one toast. Some list states are set
 * directly through ActivityViewModel's _orderList.
 */
package com.nornefen.isec.ui.order

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.Consts
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.click
import com.nornefen.isec.TestFlows.nav
import com.nornefen.isec.TestFlows.screen
import com.nornefen.isec.TestFlows.text
import com.nornefen.isec.TestFlows.waitFor
import androidx.lifecycle.ViewModelProvider
import com.nornefen.isec.network.model.response.CurrencyResponse
import com.nornefen.isec.network.model.response.OrderDataResponse
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.MainActivity
import com.nornefen.isec.ui.payment.CurrencyFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class TopUpAndOrdersTest {

    /**
     * Each poll advances the clock by 50 ms; the count is of laid-out child views, not adapter
     * items, so rows still leaving count until their animation ends.
     */
    private fun MainActivity.rows(id: Int, count: Int): RecyclerView =
        findViewById<RecyclerView>(id).also { recycler ->
            // rows that go away leave once their animation (on the fake clock) ends
            waitFor("$count rows") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); recycler.childCount == count }
        }

    /** The order's screen shows its content across the screen's content area (it was laid out a few pixels wide). */
    private fun MainActivity.assertOrderContentFillsTheScreen() = assertEquals(
        findViewById<View>(R.id.nav_host_fragment_content_main).width,
        findViewById<View>(resources.getIdentifier("order_content", "id", packageName)).width)

    /** With the token revoked, [request] is refused and the refusal is shown in exactly one toast. */
    private fun refusedOnce(request: () -> Unit) {
        // The replaced token makes the backend refuse the request; the caller has to restore the
        // real token afterwards, as the top-up test does.
        TestFlows.prefs.accessToken = "revoked-token"
        // The toast count starts at zero, so any second toast for the same refusal would show in
        // the count.
        ShadowToast.reset()
        request()
        // orEmpty covers the time before any toast has been shown.
        waitFor("error toast") { "invalid or unknown token" in ShadowToast.getTextOfLatestToast().orEmpty() }
        // Idling lets any further toast appear before the count is checked.
        TestFlows.idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /**
     * The cast requires the latest dialog to be an androidx AlertDialog; the positive button is
     * its confirm action.
     */
    private fun confirmLatestDialog() =
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))

    @Test
    fun topUpFromTheDashboardUntilThePaymentArrives() {
        val (login, token) = TestFlows.newUser()
        TestFlows.signInApp(login, token)
        val activity = TestFlows.launchMain().get()
        click(activity.findViewById(R.id.top_up_button))
        // Four currencies are expected; the first row is tapped, and its commission is then found
        // in prefs.
        click(activity.rows(R.id.currency_recycler, 4).getChildAt(0))
        assertEquals("1", TestFlows.prefs.getCommission("BTC"))

        // The order sheet is a child fragment of the currency screen; single() fails if there is
        // none or more than one.
        val sheet = (activity.screen as CurrencyFragment).childFragmentManager.fragments
            .filterIsInstance<CreateOrderBottomSheetDialog>().single().requireView()
        val amount = sheet.findViewById<EditText>(R.id.edit_text_amount)
        amount.setText("5")
        click(sheet.findViewById(R.id.button_create))
        // Too small an amount is reported on the input layout and no order is made; the double
        // space is part of the exact text.
        assertEquals("The amount is below the minimum (10  USDT)",
            sheet.findViewById<TextInputLayout>(R.id.text_input_amount).error)
        amount.setText("10")
        click(sheet.findViewById(R.id.button_create))
        // Creating the order asks for confirmation in a dialog before leaving the sheet.
        confirmLatestDialog()

        assertEquals(R.id.CreateOrderFragment, activity.nav.currentDestination?.id)
        // The address comes from the backend, so it is waited on before the screen is checked.
        waitFor("the order's address") { activity.text(R.id.wallet_address_text_view).startsWith("T") }
        // an error here is shown once, by this screen, not by the currency list behind it
        refusedOnce { ViewModelProvider(activity)[ActivityViewModel::class.java].loadOrderList() }
        // The real token is restored so that the payment check below is accepted.
        TestFlows.prefs.accessToken = token
        // 10 with 2 % is 10.2, rounded up to the next half
        assertEquals("10.5 USDT", activity.text(R.id.amount_payment_text_view))
        activity.assertOrderContentFillsTheScreen()
        assertNotNull(activity.findViewById<ImageView>(R.id.qr_address_image_view).drawable as? BitmapDrawable)
        // The order id is read from the screen so that it can be marked paid on the backend and
        // found again on the success screen.
        val orderId = activity.text(R.id.id_order_title_text_view)
        val timer = activity.findViewById<TextView>(R.id.timer_text_view)

        // The backend records the payment before the user taps the button, so the check finds the
        // order paid.
        AppTestRunner.backend.markOrderPaid(orderId)
        click(activity.findViewById(R.id.button_order_create))
        confirmLatestDialog()
        // The clock is advanced before polling so that delayed work on the main looper can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor("success screen") { activity.nav.currentDestination?.id == R.id.SuccessOrderFragment }
        // The success screen shows the same order id.
        assertEquals(orderId, activity.text(R.id.text_id_tariff_dialog))
        // the order screen's countdown stopped when the screen was left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The timer view was kept from the order screen, so its text can still be read after
        // leaving.
        assertEquals("00:00", timer.text.toString())
        click(activity.findViewById(R.id.dialog_button))
        // After the payment the dashboard balance shows the paid amount.
        waitFor("balance") { activity.text(R.id.account_balance_text_view) == "Balance: 10.5 USDT" }
        click(activity.findViewById(R.id.info_order_button))
        // The orders list now has one row, whose status is paid.
        assertEquals("paid", activity.rows(R.id.order_recycler, 1).getChildAt(0).findViewById<TextView>(R.id.order_status_text_view).text)
        assertEquals(R.id.OrderFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun ordersListShowsStatusesOpensAnOpenOrderAndRefusesAnExpiredOne() {
        val (login, token) = TestFlows.newUser()
        // The earlier top-up leaves one paid order, so the list starts with a single row.
        TestFlows.topUp(token, 20)
        TestFlows.signInApp(login, token)
        val activity = TestFlows.launchMain().get()
        click(activity.findViewById(R.id.info_order_button))
        val recycler = activity.rows(R.id.order_recycler, 1)

        // a new order shows after a pull to refresh, newest first
        val open = TestFlows.api("POST", "api/v1/payment/create",
            """{"amount":12,"currency":"USDT","network":"TRON"}""", token).getAsJsonObject("data")
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // The refreshing flag is set as a pull would set it, so the wait below shows that the
        // screen ended the refresh itself.
        swipe.isRefreshing = true
        // The listener is read from SwipeRefreshLayout's private field by reflection, and calling
        // it stands for a pull.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener
        refresh.onRefresh()
        // The new order has to appear after the refresh.
        activity.rows(R.id.order_recycler, 2)
        waitFor("refresh ends") { !swipe.isRefreshing }
        // Rows are read by child position; newest first means row 0 is the order just created.
        val status = { row: Int -> recycler.getChildAt(row).findViewById<TextView>(R.id.order_status_text_view) }
        assertEquals("check", status(0).text)
        assertEquals(ContextCompat.getColor(activity, R.color.md_theme_error_highContrast), status(0).currentTextColor)
        assertEquals("paid", status(1).text)
        assertEquals(ContextCompat.getColor(activity, R.color.md_theme_primary), status(1).currentTextColor)

        click(recycler.getChildAt(0))
        assertEquals(R.id.ShowOrderFragment, activity.nav.currentDestination?.id)
        val address = open.get("address").asString
        assertEquals(open.get("order_id").asString, activity.text(R.id.id_order_title_text_view))
        assertEquals("check", activity.text(R.id.status_order_text_view))
        // This screen shows the order's amount as the backend returned it.
        assertEquals("12.0 USDT", activity.text(R.id.amount_payment_text_view))
        assertEquals(address, activity.text(R.id.wallet_address_text_view))
        activity.assertOrderContentFillsTheScreen()
        assertNotNull(activity.findViewById<ImageView>(R.id.qr_address_image_view).drawable as? BitmapDrawable)
        // An open order shows its timer card.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.card_view_timer).visibility)
        // A new order has less than an hour left, so its countdown reads 59 and some minutes.
        waitFor("countdown") { activity.text(R.id.timer_text_view).startsWith("59:") }
        click(activity.findViewById(R.id.copy_image_view))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text)

        // "I have paid" leads back to the list
        click(activity.findViewById(R.id.button_order_create))
        // This button on an existing order leads back to the list.
        assertEquals(R.id.OrderFragment, activity.nav.currentDestination?.id)

        // an order whose time is up (the stand-in's orders expire an hour after they are made) is not opened
        activity.rows(R.id.order_recycler, 2)
        // In seconds, the unit of the order's timestamps below.
        val now = System.currentTimeMillis() / 1000
        val viewModel = ViewModelProvider(activity)[ActivityViewModel::class.java]
        // Both timestamps lie in the past, 60 s and 3660 s before now, so the order's time is up.
        viewModel._orderList.value = listOf(OrderDataResponse("ord-old", "USDT", "TRON", "check", address, 12f, 12f, now - 60, now - 3660))
        // The list shows just the injected order; tapping it keeps the list open and shows the
        // expiry toast.
        click(activity.rows(R.id.order_recycler, 1).getChildAt(0))
        assertEquals(R.id.OrderFragment, activity.nav.currentDestination?.id)
        assertEquals("The order has expired", ShadowToast.getTextOfLatestToast())

        // a list that comes back empty leaves no rows
        viewModel._orderList.value = emptyList()
        // An empty list leaves no child views once the old rows have gone.
        activity.rows(R.id.order_recycler, 0)

        // a refresh that the backend refuses says why, once (the list's view was made again on the way back from an order)
        refusedOnce { refresh.onRefresh() }
    }

    @Test
    fun orderOfACurrencyWithoutCommissionIsForItsAmount() {
        val (login, token) = TestFlows.newUser()
        TestFlows.signInApp(login, token)
        val activity = TestFlows.launchMain().get()
        // The currency list and the sheet are skipped by navigating straight to the order screen
        // with the order entity in its arguments; the currency's last two values are null.
        activity.nav.navigate(R.id.CreateOrderFragment, bundleOf(Consts.KEY_ORDER_BUNDLE to
            CreateOrderEntity(10f, CurrencyResponse("TRON", "USDT", true, null, null))))
        // Idling lets the order screen load before it is read.
        TestFlows.idle()
        // For 10 the screen shows 10.5, the same amount the top-up test expects with a commission.
        assertEquals("10.5 USDT", activity.text(R.id.amount_payment_text_view))
    }
}
