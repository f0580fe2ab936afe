/*
 * Connects a MagicIndicator to a ViewPager2 in one direction only. Selected pages move the
 * indicator, while scroll offsets and scroll states are not forwarded, and indicator taps are not
 * sent back to the pager.
 */
package com.ixvovex.model.util

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {

    /**
     * Tells the indicator each page the pager selects.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }
}
