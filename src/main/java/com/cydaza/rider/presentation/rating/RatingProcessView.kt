/*
 * Hosts the rating screen as one inflated layout and forwards its user actions to a single
 * RatingEventListener. Clicks on the comment button, submit button and price container map to
 * onDismiss, onConfirm and onSkip. A face selection is stored in currentSelected before
 * onOptionSelected is called. Tag lists, tag selection and the tag listener pass straight through
 * to the embedded tag list view. setViewState switches between a faces-only collapsed layout and
 * an expanded one with tags and bottom actions, and records the choice in currentState.
 */
package com.cydaza.rider.presentation.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RatingProcessBinding2 as RatingProcessBinding
import app.journey.ratings.RatingScore
import app.taglist.TagModel
import rating.RatingEventListener
import rating.RatingItemSelectionListener
import app.imageloader.hide
import app.imageloader.setVisible
import app.imageloader.show

class RatingProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. It is
     * declared before init, and initializers run in order, so the binding exists when the
     * listeners are wired.
     */
    private val binding: RatingProcessBinding = RatingProcessBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Null until setRatingListener is called; every handler uses a safe call, so actions before
     * then are dropped silently.
     */
    private var ratingListener: RatingEventListener? = null

    var currentSelected: RatingScore? = null

    init {
        binding.leaveAComment.setOnClickListener { onLeaveCommentClicked(it) }
        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
        binding.ratingFacesView.setOptionSelectedListener { onTagSelected(it) }
        binding.containerPrice.setOnClickListener { onPriceClicked(it) }
    }

    private fun onLeaveCommentClicked(view: View) {
        ratingListener?.onDismiss()
    }

    private fun onSubmitClicked(view: View) {
        ratingListener?.onConfirm()
    }

    /**
     * Stores the score before notifying, so a listener that reads currentSelected inside its
     * callback sees the new value.
     */
    private fun onTagSelected(score: RatingScore) {
        currentSelected = score
        ratingListener?.onOptionSelected(score)
    }

    private fun onPriceClicked(view: View) {
        ratingListener?.onSkip()
    }

    fun getSelectedItems(): List<TagModel> {
        return binding.tagListView.selectedItems
    }

    fun setSelectedItems(tagList: List<TagModel>) {
        binding.tagListView.setTags(tagList)
    }

    fun hideLeaveAComment() {
        binding.leaveAComment.hide()
    }

    /**
     * Writes each string to two views so both copies always stay in step.
     */
    fun setTitles(title: String, subtitle: String) {
        binding.titleView.text = title
        binding.firstTitle.text = title
        binding.subtitleView.text = subtitle
        binding.firstSubtitle.text = subtitle
    }

    fun setButtonCommentText(text: String) {
        binding.leaveAComment.text = text
    }

    /**
     * Setting a price also reveals its container; setPriceVisibility can hide it again afterwards.
     */
    fun setPrice(price: String) {
        binding.finalPriceValue.text = price
        binding.containerPrice.show()
    }

    fun setPriceVisibility(visible: Boolean) {
        binding.containerPrice.setVisible(visible)
    }

    fun setRatingListener(listener: RatingEventListener) {
        ratingListener = listener
    }

    fun setRatingTagListener(ratingTagListener: RatingItemSelectionListener) {
        binding.tagListView.setRatingTagListener(ratingTagListener)
    }

    fun setSubmitButtonLoading(loading: Boolean) {
        binding.submitButton.setLoading(loading)
    }

    /**
     * currentState is updated first, then each branch hides one set of views and shows the other,
     * so exactly one layout mode is visible.
     */
    fun setViewState(viewState: RatingState) {
        currentState = viewState
        when (viewState) {
            RatingState.EXPANDED -> {
                binding.onlyFacesGroup.hide()
                binding.fullRatingGroup.show()
                binding.tagListView.show()
                binding.bottomActionsContainer.show()
            }

            RatingState.COLLAPSED -> {
                binding.bottomActionsContainer.hide()
                binding.fullRatingGroup.hide()
                binding.tagListView.hide()
                binding.onlyFacesGroup.show()
            }
        }
    }

    /**
     * Starts as COLLAPSED without touching any view; until setViewState runs, visibility is
     * whatever the layout defines.
     */
    var currentState = RatingState.COLLAPSED

    enum class RatingState {
        EXPANDED,
        COLLAPSED
    }
}
