/*
 * Renders a section title row: inflate creates the banner binding and render writes the item's
 * title into its text, so inflate must come first.
 */
package com.cydaza.rider.presentation.zensaro.type.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.AlliesDiscountBannerBinding

internal class JourneyOptionLabelTitleRenderer :
    JourneyOptionLabelBaseItemRenderer<JourneyOptionLabelListItem.Title>() {

    private lateinit var binding: AlliesDiscountBannerBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = AlliesDiscountBannerBinding.inflate(inflater, parent)
        return binding.root
    }

    override fun render() {
        binding!!.text.text = content.title
    }
}
