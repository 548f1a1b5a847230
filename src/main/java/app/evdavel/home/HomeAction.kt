/*
 * Intents passed to the home ViewModel's handleIntent; Initialize carries the launch arguments.
 */
package app.evdavel.home

import app.evdavel.CalneRiaArguments

sealed interface HomeAction {
    data class Initialize(val arguments: CalneRiaArguments) : HomeAction
    data object AnswerCall : HomeAction
    data object RejectCall : HomeAction
    data object EndCall : HomeAction
    data object Back : HomeAction
}
