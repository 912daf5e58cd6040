/*
 * Shows the confirmation screen after an order is created. The order data is read from the
 * fragment arguments in onCreate, and the view binding is inflated in onCreateView. onViewCreated
 * then fills in the logo, the success text and the order id. The button leaves this screen through
 * a navigation action to the subscription screen.
 */
package com.nornefen.isec.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.nornefen.isec.Consts
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.SuccessOrderFragmentBinding
import com.nornefen.isec.network.model.response.OrderDataResponse
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment

class SuccessOrderFragment : BaseFragment(R.layout.success_order_fragment)  {

    private val activityViewModel: ActivityViewModel by activityViewModels()

    private var binding: SuccessOrderFragmentBinding? = null
    /**
     * Goes through the base fragment's view-lifecycle delegate instead of being a plain field.
     */
    private var errorSnackbar: Snackbar? by fragmentProperty.delegateViewLifecycle()
    private var orderCreateData: OrderDataResponse? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once in onCreate, so the data is ready before any view exists; this stays null when
        // no arguments bundle was set.
        orderCreateData = arguments?.getParcelable(Consts.KEY_ORDER_BUNDLE)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SuccessOrderFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.dialogImage?.setImageResource(R.drawable.ic_logo)
        binding?.textDialog?.text = getString(R.string.success_order)
        binding?.textIdTariffDialog?.text = orderCreateData?.orderId.toString()

        // navigate resolves the action against the current destination and throws if that
        // destination has no such action.
        binding?.dialogButton?.setOnClickListener(Extensions.debouncedOnClickListener {
            findNavController().navigate(R.id.action_SuccessOrderFragment_to_SubscriptionFragment)
        })
    }

}
