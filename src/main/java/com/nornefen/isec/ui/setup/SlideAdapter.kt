/*
 * Builds ViewPager pages from a map of header text to HTML body text, one page per map entry, and
 * passes the lock type picked on a page's radio group to the onClick callback. instantiateItem
 * inflates a page, fills it from the entry at its position and adds it to the pager. destroyItem
 * removes that same view, and isViewFromObject matches because the page view itself is returned as
 * the key object.
 */
package com.nornefen.isec.ui.setup

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.nornefen.isec.R
import com.nornefen.isec.data.LockEnum
import com.nornefen.isec.databinding.ItemSliderBinding

class SlideAdapter(
    private val context: Context,
    private var slideTexts: HashMap<String, String>,
    val onClick: (LockEnum) -> Unit
) :
    PagerAdapter() {


    override fun getCount(): Int {
        return slideTexts.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: ItemSliderBinding = ItemSliderBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        binding.protectRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<View>(checkedId)

            // Any other checked id maps to UNKNOWN, including the id the group reports when its
            // check is cleared.
            val lockEnum = when {
                checkedId == R.id.enabled_pin_radio -> LockEnum.PIN_CODE
                checkedId == R.id.enabled_pass_radio -> LockEnum.PASSWORD
                else -> LockEnum.UNKNOWN
            }
            onClick.invoke(lockEnum)
        }
        // Page order follows the map's own iteration order; the key and value lists line up
        // because both are taken from the same map.
        binding.headerSetupTextView.text = slideTexts.keys.toList()[position]
        binding.setupInfoTextView.text = Html.fromHtml(
            slideTexts.values.toList()[position],
            Html.FROM_HTML_MODE_LEGACY
        )
        // Lock type choice is only shown on the second slide
        binding.protectRadioGroup.visibility = if (position == 1) View.VISIBLE else View.GONE
        (container as ViewPager).addView(binding.root, 0)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
