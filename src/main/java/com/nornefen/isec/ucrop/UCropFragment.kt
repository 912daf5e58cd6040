/*
 * Shows UCrop's crop view inside a navigation fragment, reading the crop request from the fragment
 * arguments: free-style flag, input and output URIs, compression format and quality. onViewCreated
 * loads the image, and a load failure shows a toast. The toolbar's crop item calls cropAndSave. On
 * success its callback hands the saved file's path to the activity-scoped ActivityViewModel and
 * navigates up; on failure it shows a toast with the exception message.
 */
package com.nornefen.isec.ucrop

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.nornefen.isec.R
import com.nornefen.isec.databinding.UcropActivityPhotoboxBinding
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Crops the image of a UCrop request, whose intent extras arrive as the arguments: done writes
 * the crop to the output file and hands its path to the encrypt screen, back leaves it unchanged.
 */
@AndroidEntryPoint
class UCropFragment : BaseFragment(R.layout.ucrop_activity_photobox) {

    /**
     * bindingByView binds requireView() on first read and drops the binding when the view is
     * destroyed, so read it only while the view exists.
     */
    private val binding by fragmentProperty.bindingByView(UcropActivityPhotoboxBinding::bind)
    /**
     * Scoped to the activity, so other fragments of the same activity read the path set here.
     */
    private val activityViewModel: ActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // A missing extra gives false, so cropping keeps a fixed frame.
        binding.ucrop.overlayView.isFreestyleCropEnabled =
            arguments.getBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, false)
        binding.ucrop.cropImageView.setTransformImageListener(object : TransformImageView.TransformImageListener {
            override fun onLoadComplete() {
                // Once the image has loaded, the crop view is made fully opaque and the logo is
                // removed.
                binding.ucrop.alpha = 1f
                binding.imageViewLogo.visibility = View.GONE
            }

            override fun onLoadFailure(e: Exception) = cropFailed(e)
            override fun onRotate(currentAngle: Float) {}
            override fun onScale(currentScale: Float) {}
        })
        // The output URI given here is where cropAndSaveImage later writes the result.
        binding.ucrop.cropImageView.setImageUri(
            arguments.getParcelable(UCrop.EXTRA_INPUT_URI),
            arguments.getParcelable(UCrop.EXTRA_OUTPUT_URI)
        )
        binding.toolbar.inflateMenu(R.menu.ucrop_menu_activity)
        binding.toolbar.setNavigationIcon(R.drawable.ucrop_ic_cross)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_crop) cropAndSave()
            // Every menu click is reported as handled, even for items other than menu_crop.
            true
        }
    }

    private fun cropAndSave() {
        val arguments = requireArguments()
        // Without extras the format is JPEG and the quality 90; valueOf throws for a name that is
        // not a CompressFormat constant.
        binding.ucrop.cropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.valueOf(
                arguments.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME) ?: Bitmap.CompressFormat.JPEG.name
            ),
            arguments.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90),
            object : BitmapCropCallback {
                override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                    // Only the path is passed on, so the output must be a file URI; path!! throws
                    // when the URI has none.
                    activityViewModel.notifyUriImage(resultUri.path!!)
                    findNavController().navigateUp()
                }

                override fun onCropFailure(t: Throwable) = cropFailed(t)
            })
    }

    private fun cropFailed(t: Throwable) {
        // The toast text is the exception's message, which can be null.
        Toast.makeText(context, t.message, Toast.LENGTH_LONG).show()
    }
}
