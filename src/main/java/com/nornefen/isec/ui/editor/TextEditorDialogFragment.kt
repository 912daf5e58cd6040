/*
 * Lets the user type a text and pick its colour in a bottom sheet, then passes both to onTextDone
 * when done is tapped.
 */
package com.nornefen.isec.ui.editor

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornefen.isec.databinding.AddTextDialogBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog

/** A text and its colour; done hands a non-empty text to [onTextDone]. */
class TextEditorDialogFragment : BaseBottomSheetDialog() {

    var onTextDone: ((String, Int) -> Unit)? = null
    /**
     * Starts as white, so a text finished without a colour pick is white; each pick updates it and
     * recolours the input at once.
     */
    private var colorCode = Color.WHITE
    private val binding by fragmentProperty.bindingByInflater(AddTextDialogBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.addTextColorPickerRecyclerView.showColors { color ->
            colorCode = color
            binding.addTextEditText.setTextColor(color)
        }
        binding.addTextDoneTv.setOnClickListener {
            val text = binding.addTextEditText.text.toString()
            // An empty text passes nothing on, but the sheet still closes.
            if (text.isNotEmpty()) onTextDone?.invoke(text, colorCode)
            dismiss()
        }
        return binding.root
    }
}
