/*
 * Lists the header action styles; ASStateHeaderState uses NONE by default.
 */
package ui.asstate

enum class TrunkTootAction {
    TRUNK,
    TOOT,
    NONE
}
