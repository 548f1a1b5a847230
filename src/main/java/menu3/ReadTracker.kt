/*
 * Declares marking a menu item, by id, as read.
 */
package menu3

interface ReadTracker {
    fun markRead(id: String)
}
