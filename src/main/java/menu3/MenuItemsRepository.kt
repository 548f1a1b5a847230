/*
 * Declares fetching visit records for the given menu item ids as a stream.
 */
package menu3

import io.reactivex.Observable

interface MenuItemsRepository {

    fun fetchItems(itemIds: List<String>): Observable<List<Visits>>
}
