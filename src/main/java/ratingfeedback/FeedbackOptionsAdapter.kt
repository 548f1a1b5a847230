/*
 * Shows the feedback options through delegated renderers and gives each row a stable id from its
 * key's hash code, or -1 when the item or its key is null.
 */
package ratingfeedback

import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter
import ratingfeedback.RatingDropdownElementUI.RatingDropdownOptionElementUI as RatingDropdownOption

internal class FeedbackOptionsAdapter(
    rendererBuilder: DelegationAdapterBuilder<RatingDropdownOption>,
) : RendererListAdapter<RatingDropdownOption>(rendererBuilder) {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = items[position]?.key?.hashCode()?.toLong() ?: -1L
}
