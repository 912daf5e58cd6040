/*
 * Adds a radio group for the shape to draw to the brush sheet's controls. The chosen ShapeType,
 * colour, opacity and size all go to the caller's Properties, which must also implement the plain
 * brush callbacks. As in the brush sheet, only a colour pick closes the sheet.
 */
package com.nornefen.isec.ui.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentBottomShapesDialogBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog
import ja.burhanrashid52.photoeditor.shape.ShapeType

/** The shape that the brush draws (brush, line, arrow, oval, rectangle), its colour, opacity and size. */
class ShapeBSFragment : BaseBottomSheetDialog() {

    interface Properties : PropertiesBSFragment.Properties {
        fun onShapePicked(shapeType: ShapeType)
    }

    var properties: Properties? = null
    private val binding by fragmentProperty.bindingByInflater(FragmentBottomShapesDialogBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Any id not matched below, including the brush button, maps to ShapeType.Brush. Arrow is
        // constructed anew on each pick, while Line, Oval and Rectangle are passed as the objects
        // they are.
        binding.shapeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            properties?.onShapePicked(
                when (checkedId) {
                    R.id.lineRadioButton -> ShapeType.Line
                    R.id.arrowRadioButton -> ShapeType.Arrow()
                    R.id.ovalRadioButton -> ShapeType.Oval
                    R.id.rectRadioButton -> ShapeType.Rectangle
                    else -> ShapeType.Brush
                }
            )
        }
        binding.shapeColors.showColors { colorCode ->
            properties?.onColorChanged(colorCode)
            dismiss()
        }
        binding.shapeOpacity.onProgress { properties?.onOpacityChanged(it) }
        binding.shapeSize.onProgress { properties?.onShapeSizeChanged(it) }
        return binding.root
    }
}
