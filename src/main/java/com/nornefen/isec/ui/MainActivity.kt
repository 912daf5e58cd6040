package com.nornefen.isec.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.nornefen.isec.R
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.databinding.ActivityMainBinding
import com.nornefen.isec.ui.pincode.CheckPinActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: it asks for the PIN or password that protects the app, then hosts the nav graph,
 * which opens at sign-in, the dashboard or the setup wizard.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Lazy, so an activity that finishes for the lock screen never inflates its layout.
     */
    val bindingActivity: ActivityMainBinding by lazyMainThread {
        ActivityMainBinding.inflate(layoutInflater)
    }

    private val viewModel: ActivityViewModel by viewModels()

    /**
     * Shares the single root inflated for bindingActivity.
     */
    override val container: View by lazyMainThread { bindingActivity.root }

    override val snackAnchor: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lock = viewModel.getLockVariant()
        // A lock not yet entered sends the user to its screen, ending here before any content is
        // set.
        if (lock == LockEnum.PIN_CODE && !viewModel.isPinEnter()) {
            startActivity(Intent(this, CheckPinActivity::class.java))
            finish()
            return
        }
        if (lock == LockEnum.PASSWORD && !viewModel.isPassEnter()) {
            // The password screen opens in check mode, not in the mode that changes it.
            startActivity(Intent(this, PasswordActivity::class.java)
                .putExtra(PasswordActivity.KEY_CHANGE_MODE, PasswordActivity.MODE_CHECK_PASSWORD))
            finish()
            return
        }
        setContentView(bindingActivity.root)
        setSupportActionBar(bindingActivity.toolbar)
        val navController = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
        // The title follows each destination's label.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            title = destination.label
        }
        // The graph starts at sign-in; a signed-in user goes on to the dashboard, or to the setup
        // wizard while no lock is chosen.
        if (savedInstanceState == null && viewModel.isUserAuth()) {
            // Only on a fresh start; a restored back stack already holds the right destination.
            navController.navigate(
                if (viewModel.isSetupWizardFinish()) R.id.DashboardFragment else R.id.SetupFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.AuthFragment, true).build()
            )
        }
    }

    override fun onDestroy() {
        // Leaving for good asks for the PIN or password again at the next start.
        if (isFinishing) {
            viewModel.setPinEnter(false)
            viewModel.setPassEnter(false)
        }
        super.onDestroy()
    }
}
