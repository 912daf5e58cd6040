/*
 * Bottom sheet that asks the user to confirm buying one subscription, which is passed in with the
 * buy callback through the constructor. onCreateDialog keeps the dialog it creates so that both
 * buttons can dismiss it. onCreateView fills the header and the three detail texts, with "Unknown"
 * for null values. Buy runs the callback and then closes the sheet, while Cancel only closes it.
 */
package com.nornefen.isec.ui.subscription

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornefen.isec.R
import com.nornefen.isec.databinding.BuySubscribeBottomsheetBinding
import com.nornefen.isec.network.model.response.SubscribeResponse
import com.nornefen.isec.ui.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscribeBuySheetDialog(val clickBuy: (SubscribeResponse) -> Unit, private val subscribeResponse: SubscribeResponse
) : BaseBottomSheetDialog() {
    private val binding by fragmentProperty.bindingByInflater(BuySubscribeBottomsheetBinding::inflate)
    /**
     * Set in onCreateDialog; the button handlers read it only when a button is clicked.
     */
    private lateinit var dialog: Dialog

    companion object {
        const val TAG = "ModalBottomSheetDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.buttonCancel.setOnClickListener { dialog.dismiss() }
        binding.buttonBuy.setOnClickListener {
            // The callback runs before the dismiss, so it gets the subscription while the sheet is
            // still open.
            clickBuy.invoke(subscribeResponse); dialog.dismiss()
        }
        // The subscription name is put into the confirmation message, which sits above the detail
        // lines.
        binding.headerSourceTextView.text = getString(R.string.message_buy_subscription, subscribeResponse.name)
        binding.amountTextView.text = String.format(requireContext().getString(R.string.amount_of_day_title),
            subscribeResponse.amountOfDays ?: "Unknown")
        binding.priceTitleTextView.text = String.format(requireContext().getString(R.string.coast_title),
            subscribeResponse.cost ?: "Unknown")
        binding.nameSubscribeTextView.text = String.format(requireContext().getString(R.string.name_title),
            subscribeResponse.name ?: "Unknown")
        return binding.root
    }
}
