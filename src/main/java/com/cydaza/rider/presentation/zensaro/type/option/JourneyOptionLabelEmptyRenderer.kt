/*
 * Shows the empty-results message for a search: inflate creates the banner binding and render
 * fills its text, so inflate must run before render.
 */
package com.cydaza.rider.presentation.zensaro.type.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import unnamed.AlliesDiscountBannerBinding

internal class JourneyOptionLabelEmptyRenderer : JourneyOptionLabelBaseItemRenderer<JourneyOptionLabelListItem.EmptyResults>() {

    private lateinit var binding: AlliesDiscountBannerBinding

    override fun render() {
        // Formats the item's query into the empty-results string resource.
        binding.text.text = context.getString(R.string.labels_search_empty_results, content.query)
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = AlliesDiscountBannerBinding.inflate(inflater, parent)
        return binding.root
    }
}
