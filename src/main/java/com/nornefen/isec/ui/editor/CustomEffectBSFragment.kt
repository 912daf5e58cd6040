/*
 * Bottom sheet whose seek bar passes each progress value to onRotate, which the caller sets before
 * showing the sheet. While onRotate is null, moves of the bar are ignored.
 */
package com.nornefen.isec.ui.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornefen.isec.databinding.FragmentBottomCustomEffectDialogBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog

/** The rotation angle (0–360°) that the editor applies as the library's rotate effect. */
class CustomEffectBSFragment : BaseBottomSheetDialog() {

    var onRotate: ((Int) -> Unit)? = null
    private val binding by fragmentProperty.bindingByInflater(FragmentBottomCustomEffectDialogBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated on this first read, and its root is returned as the sheet's
        // view.
        binding.sbRotate.onProgress { onRotate?.invoke(it) }
        return binding.root
    }
}
