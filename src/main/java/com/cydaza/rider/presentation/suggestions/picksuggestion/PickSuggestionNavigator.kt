/*
 * Routes the pick-suggestion screen. It can clear the back stack to the journey screen, go back,
 * or show the suggestions list inside this activity. To show the list, it stores the list's view
 * state and then swaps in a SuggestionsFragment.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion

import location.address.AddressKind
import androidx.fragment.app.FragmentManager
import com.cydaza.rider.R
import app.myplaces.suggestions.SuggestionsFragment
import app.myplaces.suggestions.SuggestionsView
import app.myplaces.suggestions.SuggestionsViewState
import app.presentation.navigation.Navigator2
import viewstate.ViewStateSink

class PickSuggestionNavigator(
  val fragmentManager: FragmentManager,
  val activityNavigator: Navigator2,
  val viewStateSaver: ViewStateSink
) {

  fun openMainScreen() {
    activityNavigator.goToJourneyActivityClearingBackStack()
  }

  fun navigateBack() {
    activityNavigator.goBack()
  }

  /**
   * State is saved under SuggestionsView::class before the fragment is committed. From this path,
   * map display and the address-field flag are always false.
   */
  fun showLocationScreen(locationScreenConfig: AddressKind, initialSearch: String) {
    viewStateSaver.saveViewState(
      SuggestionsView::class,
      SuggestionsViewState(
        locationScreenConfig = locationScreenConfig,
        initialSearch = initialSearch,
        showLocationOnMap = false,
        addressFieldFlag = false
      )
    )
    // replace removes any fragment already in R.id.container; commit schedules the change rather
    // than running it immediately.
    fragmentManager.beginTransaction().replace(R.id.container, SuggestionsFragment()).commit()
  }
}
