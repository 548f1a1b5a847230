/*
 * Navigator2 under the name ActivityNavigator; Navigator here aliases it too.
 */
package app.presentation.navigation

typealias ActivityNavigator = Navigator2
