/*
 * Shows the account's subscription plans, login and USDT balance, and lets the user buy a plan,
 * top up, open orders or log out. onViewCreated reads the activity-scoped view model to pick the
 * title and which controls are visible, wires the clicks, and starts collectors for the plan list,
 * purchase result, account info and errors. onResume reloads the plan list every time the fragment
 * resumes. A plan click opens SubscribeBuySheetDialog, whose callback calls buySubscription; a
 * Success purchase result refreshes account data and opens a full-screen dialog that leads to the
 * dashboard. binding is assigned in onCreateView, and every later step dereferences it with !!.
 */
package com.nornefen.isec.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.ResponseState
import com.nornefen.isec.databinding.FragmentSubscriptionBinding
import com.nornefen.isec.network.model.response.SubscribeResponse
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment

import kotlinx.coroutines.launch

class SubscriptionFragment : BaseFragment(R.layout.fragment_subscription), SubscribeAdapter.OnSubscribeClickListener {

    private var binding: FragmentSubscriptionBinding? = null
    private var subscribeAdapter: SubscribeAdapter? = null
    /**
     * Scoped to the host activity, so this fragment shares one view model instance and its flows
     * with the other screens of that activity.
     */
    private val activityViewModel: ActivityViewModel by activityViewModels()
    private var errorSnackbar: Snackbar? by fragmentProperty.delegateViewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays up until collectSubscribeList hides it.
        binding!!.progressLoad.visibility = View.VISIBLE
        initRecyclerView()
        // Picks the title: a finished or missing subscription gives title_subscribe_null;
        // otherwise a missing or negative balance gives title_balance_null; otherwise the text is
        // empty.
        val titleString = if (activityViewModel.isSubscribeFinishOrNull()) {
            requireContext().resources.getString(R.string.title_subscribe_null)
        } else {
            // The let yields Boolean?, and comparing it with != false counts null as true. A null
            // balance gives null != false, which is true; a balance of -1.5 gives true; a balance
            // of 10 gives false, so the text is empty.
            if (activityViewModel.getBalance()?.let { it.toFloat() < 0 } != false) {
                requireContext().resources.getString(R.string.title_balance_null)
            } else {
                ""
            }
        }
        // The logout button and the title are always in opposite states: one shows exactly when
        // the other is gone.
        binding!!.buttonLogout.visibility =
            if (activityViewModel.isSubscribeFinishOrNull()) View.GONE else View.VISIBLE
        binding!!.titleText.visibility =
            if (activityViewModel.isSubscribeFinishOrNull()) View.VISIBLE else View.GONE
        // Logs out first, then finishAffinity closes this activity and the activities below it in
        // the task that share its affinity.
        binding!!.buttonLogout.setOnClickListener(Extensions.debouncedOnClickListener {
            activityViewModel.logout()
            activity?.finishAffinity()
        })
        // The refresh spinner is stopped by the accountInfo collector, not here.
        binding!!.swipeRefresh.setOnRefreshListener {
            activityViewModel.getAccountData()
            activityViewModel.loadSubscribeList()
        }
        binding!!.topUpButton.setOnClickListener(Extensions.debouncedOnClickListener {
            findNavController().navigate(R.id.action_SubscriptionFragment_to_СurrencyFragment)
        })
        binding!!.infoOrderButton.setOnClickListener(Extensions.debouncedOnClickListener {
            findNavController().navigate(R.id.action_SubscriptionFragment_to_OrderFragment)
        })
        binding!!.titleText.text = titleString
        binding!!.profileIdTextView.text = String.format(
            getString(R.string.account_login), activityViewModel.getLogin()
        )
        // The format string gets " USDT" appended, so a null balance falls back to a bare number.
        binding!!.accountBalanceTextView.text = String.format(
            getString(R.string.balance_account) + " USDT", activityViewModel.getBalance() ?: "0.00"
        )
        // Pull-to-refresh is only allowed while the list is scrolled to the top
        binding!!.subscriptionRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Uses the top of the first laid-out child; with no children it is 0, so refresh
                // stays enabled on an empty list.
                val firstChildTop = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding!!.swipeRefresh.isEnabled = firstChildTop >= 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // These collectors live in the view's lifecycle scope, so each view has one set of them.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { activityViewModel.subscribeList.collect { collectSubscribeList(it) } }
            launch {
                // Only Error and Success act. Error shows a toast, and Success reloads the balance
                // and opens the success dialog.
                activityViewModel.subscriptionPurchased.collect { result ->
                    when (result) {
                        is ResponseState.Error -> {
                            Toast.makeText(context, result.messageError, Toast.LENGTH_LONG).show()
                        }
                        ResponseState.Loading -> {}
                        ResponseState.None -> {}
                        ResponseState.Success -> {
                            activityViewModel.getAccountData()
                            showFullScreenDialogSuccess(getString(R.string.subscribe_buy_finish))
                        }
                        else -> {}
                    }
                }
            }
            launch {
                activityViewModel.accountInfo.collect { result ->
                    binding!!.swipeRefresh.isRefreshing = false
                    when (result) {
                        is ResponseState.Error -> {
                            Toast.makeText(
                                context,
                                "${result.messageError} ${result.codeError}",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        ResponseState.Loading -> {}
                        ResponseState.None -> {}
                        ResponseState.Success -> {
                            // Reads the balance again from the view model rather than from result,
                            // using the same format and "0.00" fallback as in onViewCreated.
                            binding!!.accountBalanceTextView.text =
                                String.format(
                                    getString(R.string.balance_account) + " USDT",
                                    activityViewModel.getBalance() ?: "0.00"
                                )
                        }
                        null -> {}
                    }
                }
            }
            launch {
                // Each message is shown twice: a snackbar anchored to swipeRefresh and a toast.
                activityViewModel.errorFlow.collect { message ->
                    Snackbar.make(binding!!.swipeRefresh, "Error: $message", Snackbar.LENGTH_LONG)
                        .show()
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first display and again on every resume, for example after coming back from
        // the top-up or order screens.
        activityViewModel.loadSubscribeList()
    }

    private fun initRecyclerView() {
        // A new adapter is created for each view, with this fragment as its click listener.
        subscribeAdapter = SubscribeAdapter(this)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding!!.subscriptionRecycler.apply {
            this.layoutManager = layoutManager
            adapter = subscribeAdapter
        }
    }

    override fun onSubscribeClickListener(sub: SubscribeResponse) {
        // The buy sheet gets onBuyClicked as its callback, so a confirmed purchase goes back
        // through this fragment to the view model.
        SubscribeBuySheetDialog(this::onBuyClicked, sub).show(childFragmentManager, tag)
    }

    private fun onBuyClicked(subscription: SubscribeResponse) {
        activityViewModel.buySubscription(subscription)
    }

    private fun collectSubscribeList(listSubscribe: List<SubscribeResponse>?) {
        // On a null or empty list the adapter keeps whatever it held before, and no account
        // refresh is requested.
        if (listSubscribe.isNullOrEmpty()) {
            binding!!.progressLoad.visibility = View.GONE
            return
        }
        subscribeAdapter?.submitData(listSubscribe)
        // A non-empty list also triggers getAccountData, which reaches the accountInfo collector
        // and updates the balance text.
        activityViewModel.getAccountData()
        binding!!.progressLoad.visibility = View.GONE
    }

    private fun showFullScreenDialogSuccess(textTitle: String) {
        // Inflated with no parent, so the dialog window supplies the layout parameters.
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_full_screen, null)
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AppTheme_FullScreenDialog_Subscribe
        )
        builder.setView(dialogView)
        val dialog = builder.create()
        val imageView = dialogView.findViewById<ImageView>(R.id.dialog_image)
        val textView = dialogView.findViewById<TextView>(R.id.text_dialog)
        val button = dialogView.findViewById<MaterialButton>(R.id.dialog_button)
        imageView.setImageDrawable(requireContext().resources.getDrawable(R.drawable.ic_logo))
        textView?.text = textTitle
        imageView?.setImageResource(R.drawable.ic_logo)
        // The button resets the purchase state in the view model, goes to DashboardFragment and
        // then dismisses the dialog, in that order.
        button?.setOnClickListener {
            activityViewModel.resetBySubscription()
            findNavController().navigate(R.id.DashboardFragment)
            dialog.dismiss()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
