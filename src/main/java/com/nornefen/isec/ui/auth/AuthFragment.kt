/*
 * Runs the login screen. Tapping the terms text opens the terms screen, and tapping the
 * create-account area opens sign-up. The login button asks the activity-scoped view model to
 * authenticate, but only after terms acceptance and both fields pass their checks. The result
 * comes back through the view model's userAuthState flow, which the fragment collects: an error
 * shows a toast, and success navigates onward. Navigation after login therefore happens in the
 * collector, not in the click handler.
 */
package com.nornefen.isec.ui.auth

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.ResponseState
import com.nornefen.isec.databinding.FragmentAuthBinding
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import kotlinx.coroutines.launch

class AuthFragment : BaseFragment(R.layout.fragment_auth) {

    private val binding by fragmentProperty.bindingByView(FragmentAuthBinding::bind)

    /**
     * Scoped to the activity, so its auth state and terms flag are the same instance any other
     * fragment of that activity gets through activityViewModels.
     */
    private val activityViewModel by activityViewModels<ActivityViewModel>()

    private var errorSnackbar: Snackbar? by fragmentProperty.delegateViewLifecycle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val span = SpannableString(getString(R.string.warnint_text_befor_auth))
        binding.textShowRules.text = span

        binding.textShowRules.setOnClickListener(Extensions.debouncedOnClickListener {
            findNavController().navigate(R.id.action_AuthFragment_to_termsFragment)
        })

        binding.loginButton.setOnClickListener(Extensions.debouncedOnClickListener {
            val pass = binding.editTextPass.text.toString()
            val loginText = binding.editTextLogin.text.toString()
            // The terms check runs first, so with terms not accepted the user sees the terms toast
            // even when both fields are empty.
            if (!activityViewModel.isUserAcceptTerms()) {
                Toast.makeText(context, getString(R.string.terms_allow_text), Toast.LENGTH_LONG)
                    .show()
            } else {
                // The text is not trimmed, so a login or password made only of spaces passes this
                // check and reaches startAuth.
                if (pass.isNotEmpty() && loginText.isNotEmpty()) {
                    activityViewModel.startAuth(loginText, pass)
                } else {
                    Toast.makeText(context, getString(R.string.string_empty), Toast.LENGTH_LONG)
                        .show()
                }
            }
        })

        binding.createAccountConteiner.setOnClickListener(Extensions.debouncedOnClickListener {
            findNavController().navigate(R.id.action_AuthFragment_to_SignUpFragment)
        })

        // The collector runs in the view's lifecycleScope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                activityViewModel.userAuthState.collect {
                    when (it) {
                        is ResponseState.Error -> {
                            Toast.makeText(context, "Auth error ${it.messageError}", Toast.LENGTH_LONG).show()
                        }
                        // Loading and null change nothing on screen; no progress indicator is
                        // shown while authentication runs.
                        ResponseState.Loading, null -> {}
                        ResponseState.None -> {}
                        ResponseState.Success -> {
                            // Picks the destination after login: if isSetupWizardFinish returns
                            // true, the user goes to the dashboard; if it returns false, the user
                            // goes to SetupFragment.
                            if(activityViewModel.isSetupWizardFinish()){
                                findNavController().navigate(R.id.DashboardFragment)
                            }else {
                                findNavController().navigate(R.id.SetupFragment)
                            }
                        }
                    }
                }
            }
        }
    }

}
