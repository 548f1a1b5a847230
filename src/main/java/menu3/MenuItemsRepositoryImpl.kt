/*
 * Implements MenuItemsRepository by returning the data source's visited-items stream, unchanged,
 * for the same ids.
 */
package menu3

import io.reactivex.Observable

internal class MenuItemsRepositoryImpl(
    private val dataSource: MenuVisitedDataSource,
) : MenuItemsRepository {

    override fun fetchItems(itemIds: List<String>): Observable<List<Visits>> {
        return dataSource.fetchVisitedItems(itemIds)
    }
}
