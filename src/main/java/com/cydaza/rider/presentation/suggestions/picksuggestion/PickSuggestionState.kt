package com.cydaza.rider.presentation.suggestions.picksuggestion

import app.state2.Action2
import com.cydaza.rider.domain.suggestion.SuggestedLocation

/**
 * The suggestion picked on the pick-suggestion screen, stored under PickSuggestionView for the
 * map screen to read.
 */
data class PickSuggestionState(val suggestedLocation: SuggestedLocation) : Action2
