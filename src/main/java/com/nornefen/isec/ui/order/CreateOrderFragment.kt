/*
 * Shows the payment screen for one order passed in as a parcel argument. It adds commission to the
 * requested amount, rounds the total up to a half unit, fills the currency card and asks the
 * activity-scoped view model to create the order. The created order comes back on the createOrder
 * flow, which shows the wallet address, its QR image and a countdown to expiry. While the
 * countdown runs, it reloads the order list every minute. The list flow leaves the screen when the
 * active order is paid, or after the user confirms the dialog. currentOrder and timerCheckOrder
 * are shared across lifecycle callbacks: onStop ends the timer and onResume rebuilds it from the
 * stored expiry.
 */
package com.nornefen.isec.ui.order

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import com.nornefen.isec.Consts
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentCreateOrderBinding
import com.nornefen.isec.network.model.OrderBody
import com.nornefen.isec.network.model.response.CommissionResponse
import com.nornefen.isec.network.model.response.CurrencyResponse
import com.nornefen.isec.network.model.response.OrderDataResponse
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import kotlinx.coroutines.launch

/**
 * Expects its arguments to hold a CreateOrderEntity under Consts.KEY_ORDER_BUNDLE; without one,
 * onViewCreated only shows an error toast and sends no request.
 */
class CreateOrderFragment : BaseFragment(R.layout.fragment_create_order) {

    /**
     * Activity-scoped, so order creation, the order list and errors are shared with the other
     * screens of the same activity.
     */
    internal val activityViewModel: ActivityViewModel by activityViewModels()
    /**
     * Non-null only while the confirmation dialog exists; showDialog checks it so repeated taps do
     * not stack dialogs.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set when the user confirms the dialog; it lets collectOrderList navigate away for an unpaid
     * order, and onStop clears it.
     */
    private var isButtonClicked: Boolean = false
    private var orderCreateData: CreateOrderEntity? = null
    /**
     * Last order received from createOrder; onResume reads its expiredAt to decide between
     * restarting the timer and showing the expired card.
     */
    private var currentOrder: OrderDataResponse? = null
    private var dialogSuccess: AlertDialog? = null
    private var errorSnackbar: Snackbar? by fragmentProperty.delegateViewLifecycle()

    /**
     * Set in onCreateView; the many !! uses below assume the view has already been created.
     */
    private var binding: FragmentCreateOrderBinding? = null
    /**
     * Holds at most one live timer, because startCountdown cancels the previous timer before
     * replacing it.
     */
    private var timerCheckOrder: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelable yields null when the key is missing, which leaves both values in
        // onViewCreated null.
        orderCreateData = arguments?.getParcelable<CreateOrderEntity>(Consts.KEY_ORDER_BUNDLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // expiredAt is in seconds, so it is multiplied by 1000 to match the millisecond clock. The
        // new timer runs only for the time left: with expiry five minutes away it lasts 300000 ms,
        // and its progress bar starts full again.
        if (currentOrder != null && currentOrder?.expiredAt!!.toLong() * 1000 > System.currentTimeMillis()) {
            startCountdown(
                System.currentTimeMillis(),
                currentOrder?.expiredAt!!.toLong() * 1000
            )
        } else if (currentOrder != null) {
            binding?.cardViewTimer?.visibility = View.GONE
            binding?.cardViewExpired?.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val amountRaw: Float? = orderCreateData?.orderAmount
        val currencyData: CurrencyResponse? = orderCreateData?.currencyResponse
        // Tied to the view: a list that another screen loads later must not navigate from here.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow gets its own child coroutine, because collect suspends until its flow ends
            // and would keep the next collector from starting.
            launch {
                activityViewModel.createOrder.collect {
                    collectOrder(it)
                }
            }
            launch {
                activityViewModel.orderList.collect {
                    collectOrderList(it)
                }
            }
            launch {
                activityViewModel.errorFlow.collect {
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                }
            }
        }
        // Pricing needs both the amount and the currency, so the whole screen setup is skipped if
        // either is missing.
        if (currencyData != null && amountRaw != null) {
            val amountWithCommission: Float = calculateAmountWithCommission(
                currencyData.commission ?: CommissionResponse(),
                amountRaw,
                currencyData
            )
            // Doubling, adding 0.5 and rounding pushes the total up to the next half unit. For
            // example, 10.1 gives 20.7, which rounds to 21, so the total is 10.5; an exact 10.0
            // gives 20.5, which rounds to 21, so the total is also 10.5.
            val amountWithCommissionRound: Float =
                Math.round(amountWithCommission * 2 + 0.5) / 2.0f // Примерная дельта для округления
            // The shown commission includes the rounding step: a raw 10 with a computed 10.1
            // rounded to 10.5 shows a commission of 0.5.
            val commission: Float = amountWithCommissionRound - amountRaw
            // Corner family 0 is CornerFamily.ROUNDED, so only the bottom corners get a 32px
            // radius.
            val shapeAppearanceModel: ShapeAppearanceModel =
                ShapeAppearanceModel.builder().setBottomLeftCorner(0, 32f)
                    .setBottomRightCorner(0, 32f).build()
            binding!!.cardViewTimer.shapeAppearanceModel = shapeAppearanceModel
            binding!!.minCurrencyOrderTextView.text =
                getString(R.string.min_amount, currencyData.getMinLimit())
            binding!!.maxCurrencyOrderTextView.text =
                getString(R.string.max_amount, currencyData.getMaxLimit())
            binding!!.commissionTextView.text =
                getString(R.string.commission_amount, currencyData.getCommission())
            binding!!.currencyNameTextView.text = "${currencyData.currency} ${currencyData.network}"
            // The loader and the placeholder text stay visible until collectWallet gets a real
            // address.
            binding!!.progressLoadingImageView.visibility = View.VISIBLE
            binding!!.walletAddressTextView.text = getString(R.string.waite_title)
            binding!!.amountPaymentTextView.text = "$amountWithCommissionRound ${currencyData.currency}"
            binding!!.orderCommissionTextView.text = getString(R.string.commission_amount, "$commission ${currencyData.currency!!}")
            binding!!.copyImageView.setOnClickListener(Extensions.debouncedOnClickListener {
                // The placeholder text works as the marker that no address has arrived yet.
                if (binding!!.walletAddressTextView.text.toString() != getString(R.string.waite_title)) {
                    with(Extensions) { requireContext().copyClipboard(
                        binding!!.walletAddressTextView.text.toString()
                    ) {
                    } }
                } else {
                    Toast.makeText(context, "Address not found, copy not work", Toast.LENGTH_LONG)
                        .show()
                }
            })
            // The button only opens the confirmation dialog; any navigation happens later, when
            // collectOrderList handles the reloaded list.
            binding!!.buttonOrderCreate.setOnClickListener(Extensions.debouncedOnClickListener {
                showDialog()
            })
            // The rounded total is sent, so the server gets the same figure the user sees; the !!
            // calls throw if currency or network is null.
            activityViewModel.createOrder(
                OrderBody(
                    amount = amountWithCommissionRound,
                    currency = orderCreateData!!.currencyResponse.currency!!,
                    network = orderCreateData!!.currencyResponse.network!!,
                )
            )
        } else {
            Toast.makeText(context, "ERROR DATA!", Toast.LENGTH_LONG).show()
        }
    }

    private fun collectOrder(order: OrderDataResponse?) {
        // Null emissions, such as a flow's initial value, are ignored.
        order ?: return
        currentOrder = order
        order.address?.let {
            collectWallet(it)
        }
        // The timer covers the whole span from createAt to expiredAt, counted from now; createAt
        // must be present whenever expiredAt is.
        order.expiredAt?.let {
            startCountdown(
                order.createAt!!.toLong() * 1000,
                order.expiredAt!!.toLong() * 1000
            )
        }
        order.orderId?.let {
            binding?.idOrderTitleTextView?.text = it
        }
    }

    override fun onStop() {
        super.onStop()
        isButtonClicked = false
        // The timer is cancelled and its onFinish shows the expired card; onResume starts a new one.
        timerCheckOrder?.cancel()
        timerCheckOrder?.onFinish()
    }

    private fun showDialog() {
        // A dialog already exists, so nothing new is built.
        if (alertDialog != null) return
        alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention_titile)
            .setMessage(getString(R.string.info_about_order))
            .setPositiveButton(android.R.string.ok) { di: DialogInterface, _: Int ->
                isButtonClicked = true
                // myLooper is the main looper here, because click callbacks run on the main
                // thread. After 400 ms the list reload runs, and since isButtonClicked is already
                // true, its result triggers navigation.
                Handler(Looper.myLooper()!!).postDelayed({
                    activityViewModel.loadOrderList()
                    di.dismiss()
                }, 400L)
                // Cleared right away rather than when the delayed dismiss runs, so a new dialog
                // could be built during those 400 ms.
                alertDialog = null
            }
            .setOnCancelListener {
                alertDialog = null
            }.create()
        alertDialog!!.show()
    }

    /**
     * Chooses a formula by which of percent and feeAmount is positive. For an amount of 100, a
     * percent of 2 alone gives 102 and a fee of 1 alone gives 101. Both together give
     * (100+1)+101*0.02, which is 103.02.
     */
    private fun calculateAmountWithCommission(
        commission: CommissionResponse,
        amountRaw: Float,
        currencyResponse: CurrencyResponse
    ): Float {
        return if ((commission.percent != null && commission.percent!!.toFloat() > 0) && (commission.feeAmount == null || commission.feeAmount!!.toFloat() <= 0)) {
            // Reads the percent from currencyResponse.commission rather than from the commission
            // argument; the two are the same object whenever currencyData.commission is non-null.
            amountRaw + ((currencyResponse.commission!!.percent!!.toFloat() / 100) * amountRaw)
        } else if ((commission.percent == null || commission.percent!!.toFloat() <= 0) && (commission.feeAmount != null && commission.feeAmount!!.toFloat() > 0)) {
            amountRaw + commission.feeAmount!!.toFloat()
        } else if ((commission.percent != null && commission.percent!!.toFloat() > 0) && (commission.feeAmount != null && commission.feeAmount!!.toFloat() > 0)) {
            // The fee is added before the percentage is applied, so the percent is also charged on
            // the fee.
            amountRaw + commission.feeAmount!!.toFloat() + ((amountRaw + commission.feeAmount!!.toFloat()) * calculatePercent(
                currencyResponse
            ))
        } else {
            // With neither percent nor fee positive there is no commission.
            amountRaw
        }
    }

    /**
     * Turns the percent into a fraction, so 2 becomes 0.02; it throws if commission or percent is
     * null.
     */
    private fun calculatePercent(currencyResponse: CurrencyResponse): Float {
        return currencyResponse.commission!!.percent!!.toFloat() / 100
    }

    private fun collectOrderList(orderList: List<OrderDataResponse>?) {
        if (orderList.isNullOrEmpty()) {
            return
        } else {
            // The list matters only for the order the view model marks as active.
            val findOrder = orderList.find { item: OrderDataResponse ->
                item.orderId == activityViewModel.getOrderActive()
            }
            if (findOrder != null) {
                // Both statuses count as paid; onFinish is run to show 00:00 before moving to the
                // success screen with the found order.
                if (findOrder.status == "paid" || findOrder.status == "paid_over") {
                    timerCheckOrder?.onFinish()
                    val bundle = Bundle()
                    bundle.putParcelable(Consts.KEY_ORDER_BUNDLE, findOrder)
                    findNavController().navigate(
                        R.id.action_CreateOrderFragment_to_SuccessOrderFragment,
                        bundle
                    )
                } else if (isButtonClicked && activityViewModel.isSubscribeFinishOrNull()) {
                    findNavController().navigate(R.id.SubscriptionFragment)
                } else if (isButtonClicked && !activityViewModel.isSubscribeFinishOrNull()) {
                    findNavController().navigate(R.id.DashboardFragment)
                }
            } else {
                // The active id is missing from the list, so the user is asked to wait rather than
                // being navigated.
                Toast.makeText(
                    requireContext(),
                    "Order not found please wait and retry!",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown(startTime: Long, endTime: Long) {
        // Milliseconds; every tick's progress is measured against this span.
        val totalDuration = endTime - startTime

        binding?.cardViewTimer?.visibility = View.VISIBLE

        timerCheckOrder?.cancel()
        binding!!.cardViewTimer.visibility = View.VISIBLE
        timerCheckOrder = object : CountDownTimer(totalDuration, 1000L) {
            private var lastRefreshTimeInSeconds = 0L

            override fun onTick(millisUntilFinished: Long) {
                // For example, 185400 ms gives 185 s, which is 3 minutes and 5 seconds and shows
                // as 03:05.
                val secondsUntilFinished = millisUntilFinished / 1000
                val minutes = secondsUntilFinished / 60
                val seconds = secondsUntilFinished % 60
                binding?.timerTextView?.text = String.format("%02d:%02d", minutes, seconds.toInt())
                // Progress is the elapsed percentage, and the bar shows what remains: 60 percent
                // elapsed sets the bar to 40.
                val progress = ((totalDuration - millisUntilFinished).toFloat() / totalDuration * 100).toInt()
                binding?.progressWaitTransaction?.setProgress(100 - progress)
                // Refresh the order list once per full minute while at least two minutes remain
                if (secondsUntilFinished >= 120 && seconds == 0L) {
                    activityViewModel.loadOrderList()
                    lastRefreshTimeInSeconds = secondsUntilFinished
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // Also called directly from onStop and collectOrderList, not only when time runs
                // out; it always shows the expired card.
                binding!!.timerTextView.text = "00:00"
                binding!!.progressWaitTransaction.progress = 0
                binding!!.cardViewTimer.visibility = View.GONE
                binding?.cardViewExpired?.visibility = View.VISIBLE
            }
        }

        timerCheckOrder?.start()
    }

    private fun collectWallet(walletAddress: String) {
        // The QR image starts transparent and fades in over 300 ms after a 100 ms delay; the end
        // listener then hides the loader.
        binding!!.qrAddressImageView.alpha = 0f
        binding!!.qrAddressImageView.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300)
            .alpha(1f)
            .setStartDelay(100)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding!!.progressLoadingImageView.visibility = View.GONE
                    binding!!.qrAddressImageView.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
        // The bitmap and the address text are set in the same call, before the delayed fade draws
        // its first frame.
        binding!!.qrAddressImageView.setImageBitmap(activityViewModel.generateQRWallet(walletAddress))
        binding!!.walletAddressTextView.text = walletAddress
    }
}
