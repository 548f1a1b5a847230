/*
 * Turns a numeric position into a list index and returns the item mapper's result for that item.
 */
package app.nordania.ui

class IndexedItemMapper(
    private val itemMapper: (Any?) -> Any?,
    private val items: List<Any?>
): (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        val index: Int = (position as Number).toInt()
        return itemMapper(items[index])
    }

}
