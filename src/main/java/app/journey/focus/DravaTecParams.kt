/*
 * View state carrying which journey endpoint, origin or destination, to focus.
 */
package app.journey.focus

import viewstate.ViewState

data class DravaTecParams(val focusOn: JourneyFocus) : ViewState
