/*
 * Pairs each sheet expansion state with an int: full screen uses Int.MAX_VALUE and none uses 0.
 */
package app.ui.overlay

enum class SheetExpansion(val value: Int) {
    FULL_SCREEN(Int.MAX_VALUE), NONE(0)
}
