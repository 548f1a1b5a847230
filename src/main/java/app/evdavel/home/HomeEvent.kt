package app.evdavel.home

import mvvm.ViewEvent

/**
 * One-off events of the call view model: an error of a call step, and leaving the call screen.
 */
sealed class HomeEvent : ViewEvent {
    data object ErrorEvent : HomeEvent()
    data object GoHomeEvent : HomeEvent()
}
