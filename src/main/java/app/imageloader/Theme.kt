/*
 * Two values for choosing between light and dark appearance.
 */
package app.imageloader

enum class Theme {
    LIGHT, DARK
}
