/*
 * Lets code in app.presentation.base name BaseFragment2 as BaseFragment.
 */
package app.presentation.base

typealias BaseFragment = BaseFragment2
