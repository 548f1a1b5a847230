package presentation.states.tips

import viewstate.ViewState
import rating4.TipAmountModel

/**
 * This is [ViewState] for Tips screen.
 */
data class TipsViewState(val journeyId: String, val tipAmounts: List<TipAmountModel>) : ViewState
