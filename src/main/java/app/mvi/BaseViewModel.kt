/*
 * Lets code in app.mvi name BaseViewModel2 as BaseViewModel, with both type parameters.
 */
package app.mvi

typealias BaseViewModel<State, Event> = BaseViewModel2<State, Event>
