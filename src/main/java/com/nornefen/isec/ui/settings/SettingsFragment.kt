/*
 * Shows a settings screen whose rows depend on the lock variant reported by the activity-scoped
 * view model, so that only the PIN row or only the password row is visible. Tapping a change row
 * starts the matching activity with a CHANGE_MODE extra. Logout tells the view model first and
 * then closes every activity in the task affinity. The privacy row navigates to the terms
 * destination.
 */
package com.nornefen.isec.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.nornefen.isec.R
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.databinding.FragmentSettingsBinding
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import com.nornefen.isec.ui.PasswordActivity
import com.nornefen.isec.ui.pincode.ChangePinActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : BaseFragment(R.layout.fragment_settings) {
    private val binding by fragmentProperty.bindingByView(FragmentSettingsBinding::bind)
    /**
     * activityViewModels hands back the instance owned by the host activity, so the lock variant
     * and the logout state are shared with the other screens of that activity.
     */
    private val activityViewModel: ActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getLockVariant is read once for each view creation; if the variant is neither PIN_CODE
        // nor PASSWORD, both change rows stay hidden.
        binding.changePinContainer.visibility =
            if (activityViewModel.getLockVariant() == LockEnum.PIN_CODE) View.VISIBLE else View.GONE

        binding.changePasswordContainer.visibility =
            if (activityViewModel.getLockVariant() == LockEnum.PASSWORD) View.VISIBLE else View.GONE

        binding.versionId.text = "Ver.:1.0.0(28)"

        binding.changePinContainer.setOnClickListener {
            val intent = Intent(requireContext(), ChangePinActivity::class.java)
                .apply {
                    putExtra("CHANGE_MODE", "MODE_CHANGE_PIN")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

            startActivity(intent)
            // The host activity is finished after the PIN change is launched, while the password
            // branch below leaves it on the back stack.
            activity?.finish()
        }

        binding.changePasswordContainer.setOnClickListener {
            val intent = Intent(context, PasswordActivity::class.java).
            apply {
                putExtra("CHANGE_MODE", "MODE_CHANGE_PASS")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            startActivity(intent)
        }

        binding.logoutContainer.setOnClickListener {
            // Logout is issued before finishAffinity, so the view model call runs while the
            // activity still exists.
            activityViewModel.logout()
            activity?.finishAffinity()
        }

        binding.privacyContainer.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_termsFragment)
        }
    }
}
