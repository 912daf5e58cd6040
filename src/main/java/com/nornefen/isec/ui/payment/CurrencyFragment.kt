/*
 * Lists currencies and leads from a chosen one to the order screen. On view creation it shows a
 * progress indicator and collects the shared activity view model's currency list and error
 * messages, and each resume asks that view model to reload the list. A row tap stores the currency
 * and opens a bottom sheet, whose callback passes an OrderBody to a confirmation dialog.
 * Confirming navigates to the order screen with the entered amount and the stored currency, so a
 * tap must set that currency before the dialog's OK runs.
 */
package com.nornefen.isec.ui.payment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.nornefen.isec.Consts
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentCurrencyBinding
import com.nornefen.isec.network.model.OrderBody
import com.nornefen.isec.network.model.response.CurrencyResponse
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import com.nornefen.isec.ui.order.CreateOrderBottomSheetDialog
import com.nornefen.isec.ui.order.CreateOrderEntity
import kotlinx.coroutines.launch

class CurrencyFragment : BaseFragment(R.layout.fragment_currency), CurrencyAdapter.OnCurrencyClickListener {

    private val binding by fragmentProperty.bindingByView(FragmentCurrencyBinding::bind)

    private val activityViewModel: ActivityViewModel by activityViewModels()
    private var currencyAdapter: CurrencyAdapter? = null

    /**
     * Non-null while a confirmation dialog is open, so showDialog can return early and show at
     * most one at a time.
     */
    private var alertDialog: AlertDialog? = null
    private var errorSnackbar: Snackbar? by fragmentProperty.delegateViewLifecycle()
    /**
     * Set by a row tap and read by the dialog's OK button, which clears it after navigating.
     */
    private var currency: CurrencyResponse? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        binding.progressLoad.isVisible = true
        initRecyclerView()

        viewLifecycleOwner.lifecycleScope.launch {
            // A collect call suspends until its flow completes, so the list is collected in a
            // child coroutine and errors can be collected at the same time.
            launch {
                activityViewModel.currencyList.collect(::collectCurrencyList)
            }

            activityViewModel.errorFlow.collect { message ->
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                // Hides the indicator after a failure as well, so it does not stay visible when no
                // list arrives.
                binding.progressLoad.isVisible = false
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen refetches the list; results arrive
        // through the currencyList collector.
        activityViewModel.loadCurrencyList()
    }

    private fun initRecyclerView() {
        currencyAdapter = CurrencyAdapter(this)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.currencyRecycler.layoutManager = layoutManager
        binding.currencyRecycler.adapter = currencyAdapter

    }

    private fun collectCurrencyList(currencyList: List<CurrencyResponse>?) {
        // Null and empty lists both show the title text instead of rows; the progress indicator is
        // hidden either way.
        if (!currencyList.isNullOrEmpty()) {
            binding.titleText.isVisible = false
            currencyList.forEach { coin ->
                val nameCoin: String = coin.currency!!
                // The commission percent, which may be null, is stored in the shared view model
                // under the coin's currency name.
                val commission = coin.commission?.percent
                activityViewModel.setCurrencyCommission(nameCoin, commission)
            }
            currencyAdapter?.submitData(currencyList)
        } else
            binding.titleText.isVisible = true

        binding.progressLoad.isVisible = false
    }

    override fun onCurrencyClickListener(currency: CurrencyResponse) {
        this.currency = currency
        // The bottom sheet calls createOrder with the entered order data, which leads to the
        // confirmation dialog.
        val bottomSheetDialog = CreateOrderBottomSheetDialog(currency, this::createOrder)
        bottomSheetDialog.show(childFragmentManager, tag)
    }

    private fun showDialog(orderBody: OrderBody){
        if (alertDialog != null) return
        alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention_titile)
            .setMessage(getString(R.string.create_order_info_text_dilaog,
                orderBody.currency,
                orderBody.network
            ))
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                val bundle = Bundle()
                // The amount comes from the bottom sheet's OrderBody, and the currency is the one
                // stored by the last row tap.
                bundle.putParcelable(Consts.KEY_ORDER_BUNDLE, CreateOrderEntity(orderBody.amount, currency!!))
                findNavController().navigate(R.id.CreateOrderFragment, bundle)

                // Clearing both fields lets the next tap and the next dialog start fresh.
                currency = null
                alertDialog = null
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                alertDialog = null
            }
            // a dialog cancelled by back press or outside tap must not block later ones
            .setOnDismissListener {
                alertDialog = null
            }
            .create()

        alertDialog?.show()
    }

    private fun createOrder(orderBody: OrderBody) {
        showDialog(orderBody)
    }

}
