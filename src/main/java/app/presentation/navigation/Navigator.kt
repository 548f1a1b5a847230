/*
 * Navigator2 under the name Navigator; ActivityNavigator aliases the same type.
 */
package app.presentation.navigation

typealias Navigator = Navigator2
