/*
 * Shows an image file on the edit screen. When the view is created, it reads an absolute file path
 * from the fragment arguments and turns it into a file URI. It then decodes that URI through
 * ImageDecoder and the content resolver, and puts the resulting bitmap into the finish image view.
 * If no path was passed, nothing is decoded and the image view keeps whatever its layout gives it.
 */
package com.nornefen.isec.ui.dashboard

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.nornefen.isec.Consts
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentEditBinding
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class EditFragment : BaseFragment(R.layout.fragment_edit){

    private val binding by fragmentProperty.bindingByView(FragmentEditBinding::bind)
    private val activityViewModel by activityViewModels<ActivityViewModel>()
    private var bitmapImage: Bitmap? = null
    private var imageAbsolutePath: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageAbsolutePath = arguments?.getString(Consts.KEY_BOUNDLE_URI_IMAGE);
        // The path is null when the arguments or the key are missing, and then this block is
        // skipped.
        imageAbsolutePath?.let {
           // The content resolver can open a file scheme URI, so a plain path works as an
           // ImageDecoder source.
           val uri = Uri.fromFile(File(it))
            val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
            val bitmap = ImageDecoder.decodeBitmap(source)
            { decoder, _, _ -> // decode at full size into a mutable bitmap
                decoder.apply {
                    setTargetSampleSize(1)
                    setMutableRequired(true)
                }
            }
            binding.imageFinish.setImageBitmap(bitmap)
        }
    }


}
