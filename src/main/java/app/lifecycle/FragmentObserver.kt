/*
 * Lets app.observer.FragmentObserver be named from this package.
 */
package app.lifecycle

typealias FragmentObserver = app.observer.FragmentObserver
