/*
 * Declares marking a menu item, by id, as hidden.
 */
package menu3

interface HideTracker {
    fun markHidden(id: String)
}
