/*
 * Shows a camera scanner in a bottom sheet that decodes only QR codes, passes the first decoded
 * text to the constructor's onScanResult callback and then closes itself. onCreateDialog creates
 * the dialog, keeps it in `dialog`, and sizes the sheet from the screen metrics. onCreateView
 * wires the close button, the decoder and the camera zoom. onResume and onPause start and stop the
 * camera preview along with the fragment. onDestroyView stops decoding once the view is gone.
 */
package com.nornefen.isec.ui.dashboard

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.nornefen.isec.databinding.QrBottomsheetBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QRBottomSheetDialog(
    val onScanResult: (result: String) -> Unit
) : BaseBottomSheetDialog()
{
    companion object {
        /**
         * Same value as SelectSourceBottomSheetDialog.TAG, so a lookup by this tag cannot tell the
         * two sheets apart.
         */
        const val TAG = "ModalBottomSheetDialog"
    }

    /**
     * Set in onCreateDialog; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog
    private val binding by fragmentProperty.bindingByInflater(QrBottomsheetBinding::inflate)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheet = dialog as BottomSheetDialog
        val displayMetrics = DisplayMetrics()

        // If the window manager is null, the metrics are not filled, heightPixels stays 0, and so
        // does the peek height below.
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Open the sheet fully expanded, as tall as the screen
        bottomSheet.setOnShowListener {
            // The behavior is configured only once the dialog is shown, after the sheet's layout
            // exists.
            bottomSheet.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = displayMetrics.heightPixels
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding.apply {
            closeImageView.setOnClickListener {
                dialog.dismiss()
            }

            // Any barcode format other than QR_CODE is ignored and never reaches the callback.
            barcodeView.decoderFactory = DefaultDecoderFactory(mutableListOf(BarcodeFormat.QR_CODE))
            // Starts the camera preview so frames are available for decodeSingle.
            barcodeView.resume()

            // decodeSingle delivers one result; stopping decoding first keeps frames still in
            // flight from calling onScanResult a second time.
            barcodeView.decodeSingle {
                barcodeView.stopDecoding()
                // Passes the raw decoded string of the scanned code, before the sheet closes.
                onScanResult(it.text)
                dismiss()
            }

            barcodeView.cameraInstance.apply {
                // The lambda receives the current camera parameters and must return the set to
                // apply, which is why `it` is returned after the edit.
                changeCameraParameters {
                    if (it.isZoomSupported) {
                        // On a zoom-capable camera the zoom is 7.
                        it.zoom = 7
                    }
                    it
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
            super.onResume()
            try {
                // A failure to start the camera is shown as a toast with the exception message
                // instead of crashing the fragment.
                binding.barcodeView.resume()
            } catch (e: Exception) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
    }

    override fun onPause() {
        super.onPause()
        try {
            binding.barcodeView.pause()
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops decoding so that no decode callback fires after the view and its binding are gone.
        binding.barcodeView.stopDecoding()
    }
}
