/*
 * Drives the pick-suggestion screen. On attach, it reads the state saved for this view, shows the
 * configured title and opens the suggestions list with the initial search text. If no state
 * exists, it logs an error and navigates back. Closing tracks a cancel event and returns to the
 * main screen.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion

import analytics2.AnalyticsTracker
import com.cydaza.rider.domain.log.LogTracking
import confirmpickup.ConfirmPickupAnalyticsEvent
import logging.loggerOf
import app.presentation.base.BasePresenter2
import viewstate.ViewStateLookup

class PickSuggestionPresenter(
  private val viewStateLoader: ViewStateLookup,
  private val navigator: PickSuggestionNavigator,
  private val analyticsService: AnalyticsTracker
) : BasePresenter2<PickSuggestionView>() {

  override fun onViewAttached() {
    super.onViewAttached()

    // A missing state yields null, while a state of another type would throw.
    val viewState = viewStateLoader.popViewState<PickSuggestionViewState>(PickSuggestionView::class)
    // Without saved state there is no config to show, so the screen cannot continue.
    if (viewState != null) {
      val locationScreenConfig = viewState.locationScreenConfig
      // With no view attached, the safe call skips the title, but the location screen is still
      // shown.
      view?.showTitle(locationScreenConfig.suggestionsTitleRes)
      navigator.showLocationScreen(
        locationScreenConfig = locationScreenConfig,
        initialSearch = viewState.initialSearch
      )
    } else {
      loggerOf(this).error(LogTracking.StateViewNull, "PickSuggestionViewState null")
      navigator.navigateBack()
    }
  }

  /**
   * The event is tracked before navigation starts.
   */
  fun onCloseClicked() {
    analyticsService.track(ConfirmPickupAnalyticsEvent.PickupSearchCancelTapEvent())
    navigator.openMainScreen()
  }
}
