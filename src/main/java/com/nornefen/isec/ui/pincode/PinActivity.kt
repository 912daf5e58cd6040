/*
 * Shared keypad base for the PIN screens. It inflates the keypad layout, links the ten digit
 * buttons to their values, and appends each press to a buffer shown on screen. When the buffer
 * reaches four digits, it is handed to the subclass's onPinEntered. Subclasses respond with
 * clearPin, showError and setupPinTitle. The hand-off fires only at exactly four characters, so
 * input is reported again only after clearPin empties the buffer.
 */
package com.nornefen.isec.ui.pincode

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.google.android.material.textview.MaterialTextView
import com.nornefen.isec.databinding.ActivityPincodeBinding
import com.nornefen.isec.ui.ActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class PinActivity : Hilt_PinActivity() {
    companion object {
        private const val PIN_CODE_LENGTH = 4
    }

    /**
     * Inflated on first access, which happens at setContentView in onCreate on the main thread.
     */
    val binding by lazyMainThread { ActivityPincodeBinding.inflate(layoutInflater) }
    val viewModel: ActivityViewModel by viewModels()
    /**
     * Filled by setupPinDialer during onCreate; reading it earlier throws.
     */
    lateinit var pinButtons: Map<MaterialTextView, Int>
    private var pinInput: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupPinDialer()
        binding.btnPinClean.setOnClickListener {clearPin()}
    }

    override fun onStart() {
        super.onStart()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getColor(android.R.color.transparent)
    }

    protected abstract fun onPinEntered(pin: String)

    abstract fun getSnackAnchor(): View

    abstract fun getContainer(): View

    /**
     * No locking is done, so the value is meant to be read only from the main thread.
     */
    fun <T : Any> lazyMainThread(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    protected fun showError() {
        binding.pinError.visibility = View.VISIBLE
    }

    /**
     * Empties both the buffer and the displayed text so the two stay in step.
     */
    protected fun clearPin() {
        pinInput = ""
        binding.pinInput.text = ""
    }

    protected fun setupPinTitle(title: String) {
        binding.pinTitle.text = title
    }

    private fun setupPinDialer() {
        pinButtons = mapOf(
            binding.btnPin0 to 0,
            binding.btnPin1 to 1,
            binding.btnPin2 to 2,
            binding.btnPin3 to 3,
            binding.btnPin4 to 4,
            binding.btnPin5 to 5,
            binding.btnPin6 to 6,
            binding.btnPin7 to 7,
            binding.btnPin8 to 8,
            binding.btnPin9 to 9
        )

        pinButtons.forEach { (pinBtn, value) ->
            pinBtn.setOnClickListener {
                onDigitClicked(value)
            }
        }
    }

    private fun onDigitClicked(digit: Int) {
        // Any new digit hides the error; INVISIBLE keeps the view's layout space.
        binding.pinError.visibility = View.INVISIBLE
        // The Int is appended as its decimal digit, so "12" plus 3 gives "123".
        pinInput += digit

        // Update the input display
        binding.pinInput.text = pinInput

        // Check if the PIN is complete
        if (pinInput.length == PIN_CODE_LENGTH) {
            // For example, pressing 1, 2, 3, 4 passes "1234" to the subclass on the fourth press.
            onPinEntered(pinInput)
        }
    }
}
