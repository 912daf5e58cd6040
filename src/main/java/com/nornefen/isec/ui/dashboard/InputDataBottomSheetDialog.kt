/*
 * A bottom sheet that inflates its data input layout and returns that layout's root from
 * onCreateView. It keeps the dialog built by the base class in a field.
 */
package com.nornefen.isec.ui.dashboard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornefen.isec.databinding.DataInputBottomsheetBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputDataBottomSheetDialog : BaseBottomSheetDialog(){

    /**
     * The binding is built from the inflater because this sheet supplies its own view in
     * onCreateView.
     */
    private val binding by fragmentProperty.bindingByInflater(DataInputBottomsheetBinding::inflate)
    private lateinit var dialog: Dialog

    companion object {
        const val TAG = "ModalBottomSheetDialog"

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment calls onCreateDialog before onCreateView, so this lateinit field is set
        // before any view exists.
        dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding.buttonDecode.setOnClickListener {
        }

        return binding.root
    }


}
