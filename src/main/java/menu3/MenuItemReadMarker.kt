/*
 * Implements ReadTracker by forwarding each id to the data source's markRead.
 */
package menu3

class MenuItemReadMarker(
    private val menuVisitedDataSource: MenuVisitedDataSource,
) : ReadTracker {

    override fun markRead(id: String) {
        menuVisitedDataSource.markRead(id)
    }
}
