/*
 * Implements VisitMarker by forwarding each id to the data source's markVisited.
 */
package menu3

class MenuItemVisitMarker(
    private val menuVisitedDataSource: MenuVisitedDataSource,
) : VisitMarker {

    override fun markVisited(id: String) {
        menuVisitedDataSource.markVisited(id)
    }
}
