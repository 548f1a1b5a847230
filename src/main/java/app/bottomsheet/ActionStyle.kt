/*
 * The four visual styles a bottom-sheet option item can be given.
 */
package app.bottomsheet

enum class ActionStyle {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    DESTRUCTIVE,
}
