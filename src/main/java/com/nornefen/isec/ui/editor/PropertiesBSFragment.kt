/*
 * Relays picks from a colour list and two seek bars in a bottom sheet to whatever Properties
 * implementation the caller set. A colour pick also closes the sheet, while opacity and size
 * changes leave it open, so the user can keep dragging.
 */
package com.nornefen.isec.ui.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornefen.isec.databinding.FragmentBottomPropertiesDialogBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog

/** The brush's colour, opacity and size. */
class PropertiesBSFragment : BaseBottomSheetDialog() {

    interface Properties {
        fun onColorChanged(colorCode: Int)
        fun onOpacityChanged(opacity: Int)
        fun onShapeSizeChanged(shapeSize: Int)
    }

    /**
     * While this is null the picks reach nobody, though a colour pick still closes the sheet.
     */
    var properties: Properties? = null
    private val binding by fragmentProperty.bindingByInflater(FragmentBottomPropertiesDialogBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.rvColors.showColors { colorCode ->
            properties?.onColorChanged(colorCode)
            dismiss()
        }
        binding.sbOpacity.onProgress { properties?.onOpacityChanged(it) }
        binding.sbSize.onProgress { properties?.onShapeSizeChanged(it) }
        return binding.root
    }
}
