/*
 * BasePresenter2 under the name BasePresenter, keeping its type parameter T.
 */
package app.presentation.base

typealias BasePresenter<T> = BasePresenter2<T>
