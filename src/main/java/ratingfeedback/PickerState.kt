/*
 * Carries the dropdown element, journey id, rating and optional comment that the presenter
 * restores when it attaches.
 */
package ratingfeedback

import viewstate.ViewState

internal class PickerState(
    val ratingFeedback: RatingDropdownElement,
    val journeyId: String,
    val rating: String,
    val comment: String?
) : ViewState
