/*
 * Implements HideTracker by forwarding each id to the data source's markHidden.
 */
package menu3

class MenuItemHider(private val menuVisitedDataSource: MenuVisitedDataSource) : HideTracker {

    override fun markHidden(id: String) {
        menuVisitedDataSource.markHidden(id)
    }
}
