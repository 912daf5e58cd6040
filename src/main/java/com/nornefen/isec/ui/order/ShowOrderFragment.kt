/*
 * Shows one order taken from the fragment arguments and counts down the time left to pay it. The
 * order is read in onCreate and drawn in onViewCreated; without one, the view keeps its layout
 * defaults. The countdown is held in timer, and onDestroyView cancels it, so no tick writes to the
 * binding of a destroyed view.
 */
package com.nornefen.isec.ui.order

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.nornefen.isec.Consts
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentShowOrderBinding
import com.nornefen.isec.network.model.response.OrderDataResponse
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment

/**
 * An order picked in the order list, shown as CreateOrderFragment shows a new one: id, status,
 * amount, the address with its QR and the time left to pay.
 */
class ShowOrderFragment : BaseFragment(R.layout.fragment_show_order) {

    private val activityViewModel: ActivityViewModel by activityViewModels()
    private val binding by fragmentProperty.bindingByView(FragmentShowOrderBinding::bind)
    private var order: OrderDataResponse? = null
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        order = arguments?.getParcelable(Consts.KEY_ORDER_BUNDLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shadows the field with a non-null local, so the code below reads it without null checks.
        val order = order ?: return
        binding.idOrderTitleTextView.text = order.orderId
        binding.statusOrderTextView.text = order.status
        binding.currencyNameTextView.text = "${order.currency} ${order.network}"
        binding.amountPaymentTextView.text = "${order.payerAmount} ${order.currency}"
        // The percent that the currency list saved for this currency
        order.currency?.let(activityViewModel::getCommission)?.let {
            binding.commissionTextView.text = getString(R.string.commission_amount, "$it%")
        }
        order.address?.let { address ->
            binding.walletAddressTextView.text = address
            binding.qrAddressImageView.setImageBitmap(activityViewModel.generateQRWallet(address))
            binding.qrAddressImageView.visibility = View.VISIBLE
            binding.copyImageView.setOnClickListener(Extensions.debouncedOnClickListener {
                with(Extensions) { requireContext().copyClipboard(address) {} }
            })
        }
        binding.progressLoadingImageView.visibility = View.GONE
        // "I have paid" returns to the order list, which loads the orders again with their status.
        binding.buttonOrderCreate.setOnClickListener(Extensions.debouncedOnClickListener {
            findNavController().popBackStack()
        })
        // expiredAt is read as Unix seconds, hence the factor of 1000 before the current
        // milliseconds are subtracted: an expiry 300 s ahead gives 300000 ms. An expiry already
        // passed gives zero or less, which shows the expired card.
        startCountdown(order.expiredAt!! * 1000 - System.currentTimeMillis())
    }

    private fun startCountdown(millisLeft: Long) {
        // The timer card and the expired card are exclusive. A positive time shows the timer; zero
        // or less shows the expired card and starts nothing, which is how onFinish switches over
        // by passing 0.
        binding.cardViewTimer.visibility = if (millisLeft > 0) View.VISIBLE else View.GONE
        binding.cardViewExpired.visibility = if (millisLeft > 0) View.GONE else View.VISIBLE
        if (millisLeft <= 0) return
        timer = object : CountDownTimer(millisLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // With 125000 ms left, seconds is 125 and reads 02:05. The progress bar shows the
                // share of the starting time that remains, so half left gives 50; multiplying
                // before dividing keeps the Long arithmetic from truncating to 0.
                binding.timerTextView.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
                binding.progressWaitTransaction.progress = (millisUntilFinished * 100 / millisLeft).toInt()
            }

            override fun onFinish() = startCountdown(0)
        }.start()
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }
}
