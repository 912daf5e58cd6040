/*
 * Shows one link as a QR image and as text, with copy, share, share-image and save-to-gallery
 * actions. onCreate reads the URL argument, passes it through activityViewModel.encryptText and
 * stores the result in urlForDownload. onViewCreated draws the QR image and wires the buttons.
 * Every action uses that same stored string and does nothing while it is null. The view model is
 * activity-scoped, so it is shared with the hosting activity.
 */
package com.nornefen.isec.ui.dashboard

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.activityViewModels
import com.nornefen.isec.Consts
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentQrBinding
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import android.widget.Toast

@AndroidEntryPoint
class QRFragment:BaseFragment(R.layout.fragment_qr) {
    /**
     * Null when the fragment was created without the URL argument.
     */
    private var urlForDownload: String? = null
    private val binding by fragmentProperty.bindingByView(FragmentQrBinding::bind)
    private val activityViewModel: ActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument this returns early: urlForDownload stays null, and generateQRData
        // later receives null.
        val url = arguments?.getString(Consts.URL_FOR_QR_FRAGMENT) ?: return
        // The shown, copied and shared value is the string returned by encryptText, not the raw
        // URL argument.
        urlForDownload = activityViewModel.encryptText(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        generateQRData(urlForDownload)

        binding.buttonCopy.setOnClickListener(Extensions.debouncedOnClickListener {
            // copyClipboard is passed an empty completion lambda, so nothing further happens after
            // copying.
            urlForDownload?.let { with(Extensions) { requireContext().copyClipboard(it){} } }
        })

        binding.buttonShare.setOnClickListener(Extensions.debouncedOnClickListener {
            urlForDownload?.let { with(Extensions) { requireContext().share(it) } }
        })

        binding.imageShare.setOnClickListener(Extensions.debouncedOnClickListener {
            urlForDownload?.let { activityViewModel.shareImage(requireContext(),it)}
        })

        binding.imageDownload.setOnClickListener(Extensions.debouncedOnClickListener {
            urlForDownload?.let {
                // A null result is treated as a failed save and reported with the failure toast.
                val image = activityViewModel.saveImageToGallery(requireContext(),it)
                if (image != null) {
                    Toast.makeText(context, "Image saved to gallery", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, "Failed to save image to gallery", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Fades the QR image from alpha 0 to 1 over 300 ms after a 100 ms delay. When the fade ends,
     * it hides the progress indicator and shows the image.
     */
    private fun generateQRData(link: String?) {
        binding.qrUriImageView.alpha = 0F
        val animator = binding.qrUriImageView.animate().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
            alpha(1F)
            startDelay = 100
        }
        animator.setListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                binding.progressLoadingImageView.visibility = View.GONE
                binding.qrUriImageView.visibility = View.VISIBLE
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // The animation runs only after this method returns on the main thread, so the bitmap set
        // below is in place before the fade starts.
        animator.start()
        // With a null link this sets a null bitmap, leaving the image empty.
        binding.qrUriImageView.setImageBitmap(link?.let { activityViewModel.generateQRLink(it) })
        binding.titleAccount.text = getString(R.string.link_info_title, link)
    }

}
