/*
 * Runs the PIN setup and PIN change screens on the shared keypad base, choosing its mode from an
 * intent extra read in onCreate. Setup takes the PIN twice. A matching repeat is passed to
 * saveLockData, the entered flag is set, MainActivity starts and the screen finishes with
 * RESULT_OK. A mismatched repeat restarts the pair. Change mode first compares the hash of an
 * entry with the stored PIN lock data. Once that matches, each later entry goes through the same
 * two-entry setup path. firstInput and pinChecked carry this progress between keypad callbacks.
 */
package com.nornefen.isec.ui.pincode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.nornefen.isec.R
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePinActivity : Hilt_ChangePinActivity() {
    companion object {
        /**
         * Extra read in onCreate; its value picks the branch that onPinEntered takes.
         */
        const val KEY_CHANGE_MODE = "CHANGE_MODE"

        const val MODE_SETUP_PIN = "MODE_SETUP_PIN"
        const val MODE_CHANGE_PIN = "MODE_CHANGE_PIN"
        private const val MODE_REMOVE_PIN = "MODE_REMOVE_PIN"

        fun setupPinIntent(context: Context) = getIntent(context, MODE_SETUP_PIN)

        fun changePinIntent(context: Context) = getIntent(context, MODE_CHANGE_PIN)

        fun removePinIntent(context: Context) = getIntent(context, MODE_REMOVE_PIN)

        /**
         * The three factory functions all go through here, so every intent they build carries the
         * mode extra.
         */
        private fun getIntent(context: Context, mode: String): Intent {
            return Intent(context, ChangePinActivity::class.java).apply {
                putExtra(KEY_CHANGE_MODE, mode)
            }
        }
    }

    /**
     * Empty when the extra is missing, in which case no branch of onPinEntered matches and a full
     * entry has no effect.
     */
    private var action = ""
    /**
     * Holds the first entry of a setup pair; null means the next entry is taken as the first.
     */
    private var firstInput: String? = null
    /**
     * Becomes true once the current PIN has matched in change mode; from then on every entry goes
     * to processSetup.
     */
    private var pinChecked = false

    override fun getSnackAnchor(): View {
        return binding.pinError
    }

    override fun getContainer(): View {
        return binding.pinError
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // process extras
        action = intent.getStringExtra(KEY_CHANGE_MODE) ?: ""
        // Only setup mode opens with the setup prompt, while change mode opens by asking for the
        // current PIN.
        val title = getString(if(action == MODE_SETUP_PIN) R.string.message_pin_setup else R.string.message_pin_enter)
        setupPinTitle(title)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onPinEntered(pin: String) {
        when(action) {
            MODE_SETUP_PIN -> {
                processSetup(pin)
            }
            MODE_CHANGE_PIN -> {
                processChange(pin)
            }
        }
    }

    private fun showNavigation() {
        // Shows the system bars by removing all the flags
        // except for the ones that make the content appear under the system bars.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun processSetup(pin: String) {
        if(firstInput != null) {
            when {
                // For example, 1234 followed by 1243 fails here, so firstInput is dropped and the
                // next entry starts a new pair.
                pin != firstInput -> {
                    // start enter password from beginning
                    firstInput = null
                    showError()
                    clearPin()
                    setupPinTitle(getString(R.string.message_pin_setup))
                }
                else -> {
                    viewModel.saveLockData(LockEnum.PIN_CODE, pin)
                    viewModel.setPinEnter(true)
                    startActivity(Intent(this, MainActivity::class.java))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        else {
            firstInput = pin
            clearPin()
            setupPinTitle(getString(R.string.message_pin_repeat))
        }
    }

    private fun processChange(pin: String) {
        when (pinChecked) {
            false -> {
                when {
                    !viewModel.getLockData(LockEnum.PIN_CODE)
                        .equals(viewModel.getHash(pin), ignoreCase = false) -> {
                        clearPin()
                        showError()
                        Toast.makeText(
                            applicationContext,
                            "password not equals",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {
                        clearPin()
                        setupPinTitle(getString(R.string.message_pin_setup))
                        // Reset so that the next entry counts as the first of the new PIN pair.
                        firstInput = null
                        pinChecked = true
                    }
                }
            }
            else -> {
                // A mismatched repeat here restarts only the new-PIN pair, because pinChecked
                // stays true.
                processSetup(pin)
            }
        }
    }

    private fun processRemove(pin: String) {

    }

}
