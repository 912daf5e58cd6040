/*
 * Shows a bottom sheet with two choices, camera and gallery. Each button runs the matching
 * constructor callback and then dismisses the dialog stored by onCreateDialog.
 */
package com.nornefen.isec.ui.dashboard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornefen.isec.databinding.SourceBottomsheetBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectSourceBottomSheetDialog(
    val gallerySelect: () -> Unit,
    val cameraSelect: () -> Unit
) : BaseBottomSheetDialog()
{
    companion object {
        const val TAG = "ModalBottomSheetDialog"
    }

    /**
     * Stored in onCreateDialog so the click listeners in onCreateView can dismiss it.
     */
    private lateinit var dialog: Dialog
    private val binding by fragmentProperty.bindingByInflater(SourceBottomsheetBinding::inflate)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.apply {
            buttonCamera.setOnClickListener {
                // The callback runs before dismissal, while the sheet is still showing.
                cameraSelect()
                dialog.dismiss()
            }
            buttonGallery.setOnClickListener {
                gallerySelect()
                dialog.dismiss()
            }
        }

        return binding.root
    }
}
