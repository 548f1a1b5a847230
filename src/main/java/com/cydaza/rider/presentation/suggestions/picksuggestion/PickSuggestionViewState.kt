/*
 * Holds the address kind and initial search text handed to the pick-suggestion screen. Equality
 * and hashing cover both fields, with the address kind compared by reference.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion

import location.address.AddressKind
import viewstate.ViewState

class PickSuggestionViewState(
  val locationScreenConfig: AddressKind,
  val initialSearch: String
) : ViewState {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PickSuggestionViewState) return false
    // Reference comparison: two states match only if they share the same AddressKind instance.
    if (locationScreenConfig !== other.locationScreenConfig) return false
    if (initialSearch != other.initialSearch) return false
    return true
  }

  /**
   * Example: a config hash of 2 and search "a" (hash 97) give 2 * 31 + 97 = 159.
   */
  override fun hashCode() = locationScreenConfig.hashCode() * 31 + initialSearch.hashCode()

  override fun toString() =
    "PickSuggestionViewState(locationScreenConfig=$locationScreenConfig, initialSearch=$initialSearch)"
}
