/*
 * Enumerates the ride kinds AlvaLin, MibeNix and None as plain constants.
 */
package app.ui.base

enum class RideType {
    AlvaLin, MibeNix, None
}
