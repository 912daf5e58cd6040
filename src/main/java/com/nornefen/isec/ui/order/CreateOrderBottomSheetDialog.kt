/*
 * Shows a currency's header, limits and commission in a bottom sheet and checks a typed amount
 * against the currency's minimum and maximum before passing an order to the constructor's
 * callback. The currency and the callback come in through the constructor, and each create tap
 * goes through the debounced listener.
 */
package com.nornefen.isec.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.BottomsheetCreateOrderBinding
import com.nornefen.isec.network.model.OrderBody
import com.nornefen.isec.network.model.response.CurrencyResponse
import com.nornefen.isec.ui.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the amount of a top-up in the chosen currency; an amount within the currency's limits
 * goes to the callback as an OrderBody.
 */
@AndroidEntryPoint
class CreateOrderBottomSheetDialog(
    private val currency: CurrencyResponse,
    private val createOrder: (OrderBody) -> Unit
) : BaseBottomSheetDialog() {

    private val binding by fragmentProperty.bindingByInflater(BottomsheetCreateOrderBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.headerSourceTextView.text = "${currency.currency} ${currency.network}"
        binding.minCurrencyOrderTextView.text = getString(R.string.min_amount, currency.getMinLimit())
        binding.maxCurrencyOrderTextView.text = getString(R.string.max_amount, currency.getMaxLimit())
        binding.commissionTextView.text = getString(R.string.commission_amount, currency.getCommission())
        binding.buttonCreate.setOnClickListener(Extensions.debouncedOnClickListener {
            // Text that is not a number gives null and gets the minimum's message, and a missing
            // or unparsable limit leaves that side unchecked. With limits 10 and 500, "5" shows
            // the minimum error and "600" the maximum error, while "10" and "500" both pass, since
            // both bounds are inclusive.
            val amount = binding.editTextAmount.text.toString().toFloatOrNull()
            val min = currency.limit?.minAmount?.toFloatOrNull()
            val max = currency.limit?.maxAmount?.toFloatOrNull()
            when {
                amount == null || (min != null && amount < min) ->
                    binding.textInputAmount.error = getString(R.string.string_min_limit, currency.getMinLimit())
                max != null && amount > max ->
                    binding.textInputAmount.error = getString(R.string.string_max_limit, currency.getMaxLimit())
                else -> {
                    // This step needs currency and network to be set; the sheet closes only after
                    // a valid order.
                    createOrder(OrderBody(amount, currency.currency!!, currency.network!!))
                    dismiss()
                }
            }
        })
        return binding.root
    }
}
