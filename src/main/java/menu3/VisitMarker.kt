/*
 * Declares marking a menu item, by id, as visited.
 */
package menu3

interface VisitMarker {
    fun markVisited(id: String)
}
