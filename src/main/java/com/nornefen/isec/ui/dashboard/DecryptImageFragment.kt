package com.nornefen.isec.ui.dashboard

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nornefen.isec.Consts
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentDecryptBinding
import com.nornefen.isec.ui.ActivityViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Fragment that turns a link and password into a decrypted image through a chain of view-model
 * calls: decryptText, then decryptTextFlow starts a download, downloadFlow starts decryptFile, and
 * decryptFileFlow opens the edit screen.
 */
@AndroidEntryPoint
class DecryptImageFragment : Hilt_DecryptImageFragment(R.layout.fragment_decrypt) {

    private val binding by fragmentProperty.bindingByView(FragmentDecryptBinding::bind)
    private val activityViewModel: ActivityViewModel by activityViewModels()

    /**
     * Set only by the decrypt button and read with !! by the collectors, so it must be filled
     * before any decrypt or download result arrives.
     */
    private var passwordText: String? = null
    /**
     * Download result for the link in inputTempData, kept so a later press with the same link can
     * skip straight to decryptFile.
     */
    private var fileLinkData: String? = null
    /**
     * Link from the previous decrypt press, used to tell whether the user changed it.
     */
    private var inputTempData: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collectors run only while the view is resumed and are cancelled when it drops below
            // that state, so results emitted while paused are not handled here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                launch {
                    // A null value means no answer yet and is skipped; true opens the QR sheet,
                    // which reports back through scanResult.
                    activityViewModel.permissionResult.collect { isAccepted ->
                        if (isAccepted != null) {
                            if (isAccepted) {
                                QRBottomSheetDialog(::scanResult).show(
                                    childFragmentManager,
                                    tag
                                )
                            } else {
                                Toast.makeText(
                                    context,
                                    getString(R.string.permission_not_granted),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }

                launch {
                    activityViewModel.decryptTextFlow.collect {
                        if (it != null) {
                            // Second step: the decrypted text and the password go to
                            // startDownloadWorker, whose outcome comes back on downloadFlow.
                            activityViewModel.startDownloadWorker(it, passwordText!!)
                        } else {
                            Toast.makeText(context, "Error decryption", Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }

                launch {
                    activityViewModel.errorFlow.collect {
                        Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                    }
                }

                launch {
                    activityViewModel.decryptFileFlow.collect {
                        it ?: return@collect
                        val errorString = it.errorResponse
                        val successData = it.successResponse
                        // Exactly one of the two fields must be filled; a result with both or
                        // neither is ignored.
                        if (errorString.isNullOrEmpty() && !successData.isNullOrEmpty()) {
                            val navOptions =
                                NavOptions.Builder().setPopUpTo(R.id.DashboardFragment, false)
                                    .build()
                            findNavController().navigate(
                                R.id.action_DecryptImageFragment_to_EditFragment,
                                bundleOf(Consts.KEY_BOUNDLE_URI_IMAGE to successData),
                                navOptions
                            )
                        } else if (!errorString.isNullOrEmpty() && successData.isNullOrEmpty()) {
                            Toast.makeText(context, errorString, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                launch {
                    activityViewModel.downloadFlow.collect {
                        it ?: return@collect
                        val errorString = it.errorResponse
                        val successData = it.successResponse
                        if (errorString.isNullOrEmpty() && !successData.isNullOrEmpty()) {
                            // Saved before decrypting, so a wrong password can be retried without
                            // downloading again.
                            fileLinkData = successData
                            activityViewModel.decryptFile(passwordText!!, successData)
                        } else if (!errorString.isNullOrEmpty() && successData.isNullOrEmpty()) {
                            val errorMsg = getString(R.string.error_download_image, errorString)
                            // A download failure is shown in a blocking dialog rather than a
                            // toast, because its button leaves this screen.
                            showFullScreenDialogError(errorMsg)
                        }
                    }
                }

            }
        }

        binding.buttonScanQr.setOnClickListener(Extensions.debouncedOnClickListener {
            // Only asks for the camera; the scan sheet is opened by the permissionResult collector
            // above.
            isPermissionGranted(Manifest.permission.CAMERA)
        })

        binding.buttonDecrypt.setOnClickListener(Extensions.debouncedOnClickListener {
            val link = binding.editTextLink.text.toString()
            passwordText = binding.editTextPass.text.toString()
            // Read before inputTempData is overwritten, so the same-link check below compares
            // against the previous press.
            val previousInput = inputTempData
            inputTempData = link
            // A new link's file is not downloaded yet, even if this press goes no further.
            if (previousInput != link) fileLinkData = null

            // Checks run in order: empty fields first, then length; for example a 6-character
            // password reaches the password_small toast.
            if (link.isEmpty() || passwordText.isNullOrEmpty()) {
                Toast.makeText(
                    context,
                    getString(R.string.string_empty),
                    Toast.LENGTH_LONG
                ).show()
            } else if (passwordText!!.length < 10) {
                Toast.makeText(
                    context,
                    getString(R.string.password_small),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Same link as before and the file is already downloaded: decrypt it directly
                if (previousInput.equals(link) && !fileLinkData.isNullOrEmpty()) {
                    activityViewModel.decryptFile(passwordText!!, fileLinkData!!)
                } else {
                    // A new or changed link, or one whose download has not succeeded, starts the
                    // whole chain again from the text step.
                    activityViewModel.decryptText(link)
                }
            }
        })
    }

    private fun scanResult(resultText: String?) {
        // A cancelled or empty scan delivers null and leaves the link field unchanged.
        resultText ?: return

        val safeBase64Data = activityViewModel.decodeText(resultText)
        // Decoded text is placed in the link field only if it contains Consts.PREFF_PICKA;
        // anything else is dropped silently, and decryption still waits for the button.
        if (safeBase64Data != null && safeBase64Data.contains(Consts.PREFF_PICKA)) {
            binding.editTextLink.setText(safeBase64Data)
        }
    }

    /**
     * Builds a full-screen error dialog from dialog_full_screen with the given message as its
     * text.
     */
    private fun showFullScreenDialogError(textTitle: String) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_full_screen, null)

        val dialogBuilder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AppTheme_FullScreenDialog_Subscribe
        )
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()

        val dialogImage = dialogView.findViewById<ImageView>(R.id.dialog_image)
        val dialogText = dialogView.findViewById<TextView>(R.id.text_dialog)
        val dialogButton = dialogView.findViewById<MaterialButton>(R.id.dialog_button)

        // Safe calls mean a view missing from the layout is simply not filled.
        dialogText?.text = textTitle
        dialogImage?.setImageResource(R.drawable.error_logo)

        dialogButton?.setOnClickListener {
            // Navigates up before dismissing, so the user leaves this screen and the dialog closes
            // with it.
            findNavController().navigateUp()
            dialog.dismiss()
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
