/*
 * Shows the terms document and then the privacy document in a WebView, and only lets the user move
 * on after ticking an agree checkbox, which stays disabled until page JavaScript reports that the
 * last page was reached. The next button's click handler works in two steps based on currentPage.
 * On the first step it slides the WebView in, swaps to the privacy document and resets the
 * checkbox. On the second it records acceptance through the shared activity view model and
 * navigates back. For users the view model reports as authenticated, the checkbox and button are
 * hidden, so the documents are only viewed.
 */
package com.nornefen.isec.ui.terms

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentTermsBinding
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import com.nornefen.isec.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsFragment : BaseFragment(R.layout.fragment_terms) {

    /**
     * Holds 0 while the terms document is shown and becomes 1 once the slide animation has
     * switched to the privacy document; the click handler branches on it.
     */
    private var currentPage = 0
    private var totalPages = 0

    private val binding by fragmentProperty.bindingByView(FragmentTermsBinding::bind)
    private val activityViewModel: ActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).bindingActivity.toolbar.title = "Terms and Conditions"
        val webSettings: WebSettings = binding.pdfWebView.getSettings()
        // JavaScript must be enabled for the AndroidInterface bridge registered below to be
        // reachable from page script.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        // Keep page loads inside the WebView
        binding.pdfWebView.webViewClient = WebViewClient()

        // Enable JavaScript interface
        binding.pdfWebView.addJavascriptInterface(PdfJavaScriptInterface(), "AndroidInterface")

        // Load the terms document
        binding.pdfWebView.loadUrl("file:///android_asset/pdf_terms.html")

        // Hiding both controls for authenticated users means the click handler can never run for
        // them, so acceptance is not saved again.
        binding.agreePdf.visibility = if (activityViewModel.isUserAuth()) View.GONE else View.VISIBLE
        binding.nextButton.visibility = if (activityViewModel.isUserAuth()) View.GONE else View.VISIBLE

        // The button follows the checkbox, and the checkbox is only enabled by onLastPageReached,
        // so the user must reach the last page before the button works.
        binding.agreePdf.setOnCheckedChangeListener { _, isChecked ->
            binding.nextButton.isEnabled = isChecked
        }

        binding.nextButton.setOnClickListener {
            if (currentPage == 0) {
                // The WebView starts one full width to the right (translationX equal to its width)
                // and slides to 0 over 300 ms.
                val animator = ObjectAnimator.ofFloat(binding.pdfWebView, "translationX", binding.pdfWebView.width.toFloat(), 0f)
                animator.duration = 300
                animator.interpolator = AccelerateInterpolator()
                animator.start()
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // The document swap waits until the slide has finished, so the privacy
                    // document loads after the animation.
                    override fun onAnimationEnd(animation: Animator) {
                        (activity as MainActivity).bindingActivity.toolbar.title = "Privacy Policy"
                        binding.nextButton.text = getString(android.R.string.ok)
                        binding.pdfWebView.loadUrl("file:///android_asset/pdf_privacy.html")
                        // Clearing the box also disables the next button through the listener,
                        // forcing a fresh tick for the privacy page, once its last page is shown.
                        binding.agreePdf.isChecked = false
                        // Stays disabled until the privacy document's script calls
                        // onLastPageReached.
                        binding.agreePdf.isEnabled = false
                        currentPage = 1
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            } else {
                // Only reached when currentPage is 1, that is, after the privacy document was
                // shown and its box ticked.
                activityViewModel.saveTermAndPrivacyAccept()
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Methods marked with JavascriptInterface are callable from page script as AndroidInterface
     * and run on a WebView background thread, which is why views are touched only inside
     * runOnUiThread.
     */
    inner class PdfJavaScriptInterface {
        @JavascriptInterface
        fun onLastPageReached() {
            // This method will be called from JavaScript when the last page is reached
            activity?.runOnUiThread {
                // Allow the user to tick the agree checkbox
                binding.agreePdf.isEnabled = true
            }
        }
    }

}
