/*
 * Makes AppTheme a second name for the theme access type in theme3.
 */
package app.design.theme

typealias AppTheme = theme3.CydazaThemeAccess
