/*
 * Runs the sign-up screen: local checks on the login and password fields, then a hand-off to the
 * activity-scoped ActivityViewModel, then navigation driven by the state it emits. The sign-up
 * click runs its checks in a fixed order: terms accepted, all three fields filled, both passwords
 * at least 10 characters, and matching hashes. Each failed check shows a toast and stops before
 * startSignUp is called. A coroutine bound to the view lifecycle collects userSignUpState. An
 * error shows its message, and success routes to the dashboard or to setup depending on whether
 * the setup wizard is finished.
 */
package com.nornefen.isec.ui.signup

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.ResponseState
import com.nornefen.isec.databinding.FragmentSignupBinding
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import kotlinx.coroutines.launch

class SignUpFragment : BaseFragment(R.layout.fragment_signup) {

    private val binding by fragmentProperty.bindingByView(FragmentSignupBinding::bind)
    /**
     * Scoped to the activity, so sign-up state and terms acceptance are shared with other
     * fragments of the same activity.
     */
    internal val activityViewModel by activityViewModels<ActivityViewModel>()
    private var errorSnackbar: Snackbar? by fragmentProperty.delegateViewLifecycle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = getString(R.string.warnint_text_befor_auth)
        val spanString = SpannableString(content)
        // The span covers the whole text, from 0 to its length, so the entire rules link is
        // underlined.
        spanString.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.textShowRules.text = spanString
        binding.textShowRules.setOnClickListener(Extensions.debouncedOnClickListener {
            findNavController().navigate(R.id.action_SignUpFragment_to_termsFragment)
        })
        binding.signUpButton.setOnClickListener {
            val password: String = binding.editTextPass.text.toString()
            val login: String = binding.editTextLogin.text.toString()
            val repeatPassword: String = binding.editTextConfirmPass.text.toString()
            // Terms acceptance is checked before the fields, so with terms unaccepted even empty
            // fields only produce the terms toast.
            if (activityViewModel.isUserAcceptTerms()) {
                if (password.isNotEmpty() && login.isNotEmpty() && repeatPassword.isNotEmpty()) {
                    // Either field being short stops sign-up: a 9-character password with a
                    // 12-character repeat is rejected here before the match check.
                    if (repeatPassword.length < 10 || password.length < 10) {
                        Toast.makeText(
                            context,
                            getString(R.string.password_small),
                            Toast.LENGTH_LONG
                        ).show()
                        return@setOnClickListener
                    }
                    // The two entries are compared through getHash results rather than as raw
                    // strings.
                    if (!activityViewModel.getHash(
                            password
                        ).equals(activityViewModel.getHash(repeatPassword))
                    ) {
                        Toast.makeText(
                            context,
                            getString(R.string.password_not_match_title),
                            Toast.LENGTH_LONG
                        ).show()
                        return@setOnClickListener
                    }

                    // startSignUp only starts the request; the outcome arrives later through
                    // userSignUpState in the collector below.
                    activityViewModel.startSignUp(
                        login,
                        password,
                        repeatPassword
                    )
                } else {
                    Toast.makeText(context, getString(R.string.string_empty), Toast.LENGTH_LONG)
                        .show()
                }
            } else
                Toast.makeText(context, getString(R.string.terms_allow_text), Toast.LENGTH_LONG)
                    .show()
        }

        // Collector tied to the view's lifecycle; each emitted state is handled as it arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            // Nested launch inside the lifecycle-scoped coroutine, so collection stops when the
            // fragment's view is destroyed.
            launch {
                activityViewModel.userSignUpState.collect {
                    when (it) {
                        is ResponseState.Error -> Toast.makeText(
                            context,
                            it.messageError,
                            Toast.LENGTH_LONG
                        ).show()

                        // No state, loading and null are deliberately ignored, so nothing on
                        // screen changes while a request is pending.
                        ResponseState.None, ResponseState.Loading, null -> {}

                        ResponseState.Success -> {
                            // On success, a finished setup wizard leads to the dashboard and an
                            // unfinished one leads back to setup.
                            if (activityViewModel.isSetupWizardFinish())
                                findNavController().navigate(R.id.DashboardFragment)
                            else
                                findNavController().navigate(R.id.SetupFragment)

                        }
                    }
                }
            }
        }

    }


}
