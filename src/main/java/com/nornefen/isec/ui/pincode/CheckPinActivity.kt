/*
 * Unlocks the app by comparing the hash of each full entry with the stored PIN lock data. On a
 * match, after a 300 ms delay, it sets the entered flag, starts MainActivity and finishes. A wrong
 * entry clears the keypad and shows the error. Pressing back clears the flag and closes the task's
 * activities.
 */
package com.nornefen.isec.ui.pincode

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.nornefen.isec.R
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckPinActivity : Hilt_CheckPinActivity() {

    private var dialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPinTitle(getString(R.string.message_pin_enter))
    }

    private fun showNavigation() {
        // Shows the system bars by removing all the flags
        // except for the ones that make the content appear under the system bars.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onPinEntered(pin: String) {
        if (viewModel.getLockData(LockEnum.PIN_CODE)
                .equals(viewModel.getHash(pin), ignoreCase = false)
        ) {
            // Posted to the looper of the calling thread; keypad clicks arrive on the main thread,
            // so myLooper is not null here.
            Handler(Looper.myLooper()!!).postDelayed({
                viewModel.setPinEnter(true)
                // The dismiss happens only if a dialog has been set.
                dialog?.dismiss()
                startActivity(Intent(this@CheckPinActivity, MainActivity::class.java))
                finish()
            }, 300L)
        }
        else {
            clearPin()
            showError()
        }
    }

    override fun getSnackAnchor(): View {
        return binding.pinError
    }

    override fun getContainer(): View {
        return binding.pinError
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The flag is cleared before finishAffinity closes this activity and the ones below it in
        // the task that share its affinity.
        viewModel.setPinEnter(false)
        finishAffinity()
    }
}
