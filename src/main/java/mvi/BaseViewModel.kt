package mvi

/** The app's MVI view model base (app.mvi) under the name these screens import. */
typealias BaseViewModel<State, Event> = app.mvi.BaseViewModel2<State, Event>
