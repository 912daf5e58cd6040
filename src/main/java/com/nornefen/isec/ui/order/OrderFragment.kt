package com.nornefen.isec.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.nornefen.isec.Consts
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentOrderBinding
import com.nornefen.isec.network.model.response.OrderDataResponse
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import kotlinx.coroutines.launch

class OrderFragment : BaseFragment(R.layout.fragment_order),
    OrderAdapter.OnOrderSelected {

    private var binding: FragmentOrderBinding? = null
    private var orderAdapter: OrderAdapter? = null
    internal val activityViewModel: ActivityViewModel by activityViewModels()
    private var errorSnackbar: Snackbar? by fragmentProperty.delegateViewLifecycle()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is kept for later calls that use it with !!, so those must run only while
        // the view exists.
        binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pull refresh asks for the orders again; its result arrives through the orderList
        // collector.
        binding!!.swipeRefresh.setOnRefreshListener {
            activityViewModel.loadOrderList()
        }

        initRecyclerView()

        // Both collectors run side by side in the view's lifecycleScope, so order updates and error
        // toasts are handled independently until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                activityViewModel.orderList.collect { collectOrderList(it) }
            }
            launch {
                activityViewModel.errorFlow.collect {
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is requested on every resume, including returning from the order detail screen.
        activityViewModel.loadOrderList()
    }

    private fun initRecyclerView() {

        orderAdapter = OrderAdapter(this)

        val manager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )

        binding!!.orderRecycler.layoutManager = manager
        binding!!.orderRecycler.adapter = orderAdapter

    }

    private fun collectOrderList(orderList: List<OrderDataResponse>?) {

        // Every emission, even null, ends the pull-to-refresh spinner.
        binding!!.swipeRefresh.isRefreshing = false

        // A null list leaves the empty text and adapter untouched, so only a non-null result
        // changes what is shown; an empty list clears the adapter and shows the empty text.
        if (orderList != null && orderList.isNotEmpty()) {

            orderAdapter?.submitData(orderList)
            binding!!.emptyText.visibility = View.GONE

        } else if (orderList != null && orderList.isEmpty()) {
            orderAdapter?.submitData(orderList)
            binding!!.emptyText.visibility = View.VISIBLE
        }

        binding!!.progressLoad.visibility = View.GONE

    }

    override fun onOrderSelectedClickListener(order: OrderDataResponse) {

        val currentDate = System.currentTimeMillis()

        // Vérification que la commande est encore valide !
        if (currentDate < order.expiredAt!! * 1000) {

            val bundle = Bundle()
            bundle.putParcelable(Consts.KEY_ORDER_BUNDLE, order)

            findNavController().navigate(
                R.id.action_OrderFragment_to_ShowOrderFragment, bundle
            )

        } else {
            Toast.makeText(context, getString(R.string.order_expired), Toast.LENGTH_LONG).show()
        }
    }


}
