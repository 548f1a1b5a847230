/*
 * Holds the picker's state, records the sheet's analytics, and applies option toggles. On attach
 * it restores the element, journey id, rating and comment from the stored PickerState, tracks a
 * view event, and renders. Toggles replace ratingFeedback with a new element that has one option's
 * selection flipped. Close, add-comment and confirm each track an event built from the same three
 * fields. Confirm then hands the whole element to the caller's callback.
 */
package ratingfeedback

import analytics2.AnalyticsTracker
import app.presentation.base.BasePresenter2
import ratingfeedback.RatingDropdownElementUI.RatingDropdownOptionElementUI as RatingDropdownOption
import viewstate.ViewStateLookup

class RatingFeedbackOptionsPickerPresenter(
    private val navigator: CommentNavigator,
    private val analyticsService: AnalyticsTracker,
    private val viewStateLoader: ViewStateLookup
) : BasePresenter2<RatingFeedbackOptionsPickerView>() {

    /**
     * The lateinit fields are set only from PickerState, so reading them before a state has been
     * restored throws.
     */
    private lateinit var ratingFeedback: RatingDropdownElement
    private lateinit var journeyId: String
    private lateinit var rating: String
    private var comment: String? = null

    override fun onViewAttached() {
        super.onViewAttached()
        (viewStateLoader.popViewState<PickerState>(RatingFeedbackOptionsPickerView::class) as PickerState?)?.let {
            ratingFeedback = it.ratingFeedback
            journeyId = it.journeyId
            rating = it.rating
            comment = it.comment
        }
        analyticsService.track(
            FeedbackOptionsEvent.ViewEvent(
                journeyId = journeyId,
                rating = rating,
                reasonKey = ratingFeedback.reasonKey
            )
        )

        showCurrentFeedback()
    }

    fun showCurrentFeedback() {
        view?.showRatingFeedback(ratingFeedback)
    }

    fun onCloseTapped() {
        analyticsService.track(
            FeedbackOptionsEvent.CloseTapEvent(
                journeyId = journeyId,
                rating = rating,
                reasonKey = ratingFeedback.reasonKey
            )
        )
    }

    fun onAddCommentTapped() {
        analyticsService.track(
            FeedbackOptionsEvent.AddCommentEvent(
                journeyId = journeyId,
                rating = rating,
                reasonKey = ratingFeedback.reasonKey
            )
        )
        // Passes the comment restored from PickerState, which may be null; no method in this class
        // changes it.
        navigator.navigateToAddComment(comment)
    }

    fun onOptionToggled(optionItem: RatingDropdownOption) {
        // Flips every option whose key matches, so duplicate keys flip together. For example,
        // a(false), b(true) with a tapped gives a(true), b(true).
        val options = ratingFeedback.options.map {
            if (it.key == optionItem.key) {
                it.copy(selected = !it.isSelected)
            } else {
                it
            }
        }
        // A new element is stored instead of mutating the old one, so the view receives a fresh
        // list to render.
        ratingFeedback = ratingFeedback.copy(options = options)
        showCurrentFeedback()
    }

    fun onSendTapped(sendResult: (RatingDropdownElement) -> Unit) {
        // Only the keys of selected options go to analytics. The callback still gets the full
        // element, with unselected options and their flags.
        val selected = ratingFeedback.options.filter { it.isSelected }
        analyticsService.track(
            FeedbackOptionsEvent.ConfirmEvent(
                journeyId = journeyId,
                rating = rating,
                reasonKey = ratingFeedback.reasonKey,
                selectedOptions = selected.map { it.key }
            )
        )
        sendResult(ratingFeedback)
    }
}
