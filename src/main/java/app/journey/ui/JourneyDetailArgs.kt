package app.journey.ui

import viewstate.ViewState

/** Which past journey the journey detail screen shows. */
data class JourneyDetailArgs(val journeyId: String) : ViewState
