/*
 * A bottom sheet that asks for a password in one of two modes, chosen by isEncrypt. Encrypt mode
 * hides the image field and needs at least 10 characters. Decrypt mode shows the image field and
 * needs a non-empty password and a filled image field. On a valid submit it passes the password
 * and the mode to sendPassword and then dismisses the dialog kept from onCreateDialog. Invalid
 * input marks the password field with an error, and the sheet stays open.
 */
package com.nornefen.isec.ui.dashboard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.nornefen.isec.R
import com.nornefen.isec.databinding.PasswordBottomsheetBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordBottomSheetDialog(val sendPassword: (String, Boolean) -> Unit, val isEncrypt: Boolean = true) : BaseBottomSheetDialog(){

    private val binding by fragmentProperty.bindingByInflater(PasswordBottomsheetBinding::inflate)
    private lateinit var dialog: Dialog

    companion object {
        const val TAG = "ModalBottomSheetDialog"

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is stored so the click handler can dismiss it. It is assigned before
        // onCreateView runs.
        dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Every label and the image field's visibility are set here, before the click listener is
        // attached.
        if (isEncrypt) {
            binding.buttonEncrypt.text = getString(R.string.encrypt_title)
            binding.headerTextView.text = "Please enter a password to encrypt image. The minimum password length is 10 characters."
            binding.textImageInput.visibility = View.GONE
        } else {
            binding.buttonEncrypt.text = "Decrypt"
            binding.headerTextView.text = "Please enter a password to decrypt image."
            binding.textImageInput.visibility = View.VISIBLE
        }

        binding.buttonEncrypt.setOnClickListener {
            val password = binding.editTextPassword.text.toString()

                // Encrypt mode takes a password of the header's ten characters or more.
                if (isEncrypt) {
                    // For example, "abcdefghi" (9 characters) is rejected, and "abcdefghij" (10
                    // characters) passes.
                    if (password.length >= 10) {
                        sendPassword(password, isEncrypt)
                        dialog.dismiss()
                    } else {
                        // The error is set on both the EditText and its TextInputLayout. Encrypt
                        // mode also shows a toast.
                        binding.editTextPassword.error = "Please enter password!"
                        binding.textInputPass.isErrorEnabled = true
                        Toast.makeText(context, "Please enter password!", Toast.LENGTH_LONG).show()
                    }
                } else  {
                    if (password.isNotEmpty()) {
                        // In decrypt mode an empty image field stops the submit with a toast, and
                        // the callback runs only once that field is filled.
                        if (binding.editTextImage.text.toString().isEmpty()) {
                            Toast.makeText(context, getString(R.string.string_empty), Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        } else {
                            sendPassword(password, isEncrypt)
                            dialog.dismiss()
                        }
                    } else {
                        // In decrypt mode an empty password gets only the field error and no
                        // toast.
                        binding.editTextPassword.error = "Please enter password!"
                        binding.textInputPass.isErrorEnabled = true
                    }
                }
        }



        return binding.root
    }


}
