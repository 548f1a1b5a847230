/*
 * Declares the store behind visit records: fetching them by ids, and marking items as visited,
 * read or hidden.
 */
package menu3

import io.reactivex.Observable

interface MenuVisitedDataSource {

    fun fetchVisitedItems(itemIds: List<String>): Observable<List<Visits>>

    fun markVisited(id: String)

    fun markRead(id: String)

    fun markHidden(id: String)
}
