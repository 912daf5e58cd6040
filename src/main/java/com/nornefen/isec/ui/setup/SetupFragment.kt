/*
 * Runs a two-slide onboarding pager in which the second slide lets the user pick a lock method and
 * the next button then launches setup for it. SlideAdapter reports the pick through
 * onProtectedSelect, which stores it in protectChose. The page listener enables the button only on
 * page index 1. The click handler reads protectChose to choose ChangePinActivity or
 * PasswordActivity with a setup CHANGE_MODE. Back press finishes the host activity instead of
 * going back a page.
 */
package com.nornefen.isec.ui.setup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.nornefen.isec.R
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.databinding.FragmentSetupBinding
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import com.nornefen.isec.ui.PasswordActivity
import com.nornefen.isec.ui.pincode.ChangePinActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetupFragment : BaseFragment(R.layout.fragment_setup) {
    /**
     * Stays null until the adapter callback fires; a tap while it is null falls into the else
     * branch and nothing is launched.
     */
    private var protectChose: LockEnum? = null
    lateinit var viewPagerAdapter: SlideAdapter
    private val binding by fragmentProperty.bindingByView(FragmentSetupBinding::bind)
    private val activityViewModel: ActivityViewModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the shared view model for account data when the view is created; nothing in this
        // fragment reads the result.
        activityViewModel.getAccountData()
        // Starts disabled because the page listener is attached after the adapter, so page 0 is
        // never reported through onPageSelected.
        binding.nextButton.isEnabled = false
        binding.nextButton.isActivated = false
        binding.nextButton.setOnClickListener {
            when(protectChose) {
                LockEnum.PIN_CODE -> {
                    val intent = Intent(context, ChangePinActivity::class.java)
                        .apply {
                            putExtra("CHANGE_MODE", "MODE_SETUP_PIN")
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    startActivity(intent)
                }
                LockEnum.PASSWORD -> {
                    val intent = Intent(context, PasswordActivity::class.java).
                    apply {
                        putExtra("CHANGE_MODE", "MODE_SETUP_PASS")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    startActivity(intent)
                }
                else -> {}
            }
        }
        // Each map entry pairs a slide title with its body, in slide order; newlines become <br />
        // so the adapter can render the body as HTML.
        val map = LinkedHashMap<String, String>()
        val secureSlideTitle = """Private and Secure""".trimIndent()
        val lockSlideTitle = "Choose a way to log in "

        // trimMargin strips the indent up to the bar, leaving two lines joined by one newline,
        // which becomes a single <br /> in the body.
        map[secureSlideTitle] = """Experience seamless, secure file transfers with our encrypted application.
            |Protect your data with top-tier security and reliable encryption, ensuring safe, private, and fast exchanges every time.""".trimMargin().replace("\n", "<br />")
        map[lockSlideTitle] = String.format("", "<font color='#e34141'>AAAAAA</font>").replace("\n", "<br />")
        // The bound reference to onProtectedSelect lets the adapter write the user's choice back
        // into this fragment.
        viewPagerAdapter = SlideAdapter(requireContext(), map, ::onProtectedSelect)

        binding.viewpager.adapter = viewPagerAdapter
        binding.indicator.setViewPager(binding.viewpager)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                var isActive = false
                // Index 1 is the lock slide, the second key put into the map. Swiping from 0 to 1
                // relabels and enables the button, and swiping back to 0 disables it again. The
                // button is enabled even if no lock has been picked yet, in which case a tap does
                // nothing.
                if (position == 1) {
                    binding.nextButton.setText(R.string.setup_protect_app_text)
                    isActive = true
                } else {
                    binding.nextButton.setText(R.string.next)
                }
                binding.nextButton.isEnabled = isActive
                binding.nextButton.isActivated = isActive

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {

            }
        })
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.finish()
        }

    }

    /**
     * Each selection overwrites the previous one, so only the last pick is acted on.
     */
    private fun onProtectedSelect(lockEnum: LockEnum) {
        protectChose = lockEnum
    }

}
