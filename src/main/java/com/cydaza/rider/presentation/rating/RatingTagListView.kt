/*
 * Extends the shared tag list so that rating dropdown elements go to a separate listener, while
 * every other tag keeps the normal selection handling.
 */
package com.cydaza.rider.presentation.rating

import android.content.Context
import android.util.AttributeSet
import app.recycler.DelegationAdapterBuilder
import app.taglist.TagListView
import app.taglist.TagModel
import rating.RatingDropdownController
import rating.RatingItemSelectionListener
import ratingfeedback.RatingDropdownElement

class RatingTagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TagListView(context, attrs, defStyleAttr) {

    private var ratingTagListener: RatingItemSelectionListener? = null

    /**
     * Uses a RatingDropdownController as the renderer, passing handleSelectedItem as its selection
     * callback along with the inherited growMode.
     */
    override fun getRendererBuilder(): DelegationAdapterBuilder<TagModel> {
        return RatingDropdownController(
            onElementSelected = this::handleSelectedItem,
            growMode = growMode()
        )
    }

    /**
     * RatingDropdownElement items go only to ratingTagListener and are dropped if none is set. All
     * other tags fall through to the base class's onSelectedItem, so they are never reported to
     * that listener.
     */
    private fun handleSelectedItem(item: TagModel) {
        if (item is RatingDropdownElement) {
            ratingTagListener?.onItemSelected(item)
        } else {
            onSelectedItem(item)
        }
    }

    fun setRatingTagListener(ratingTagListener: RatingItemSelectionListener) {
        this.ratingTagListener = ratingTagListener
    }
}
