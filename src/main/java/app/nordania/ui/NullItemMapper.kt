/*
 * Item mapper that ignores its input and always returns null.
 */
package app.nordania.ui

object NullItemMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

}
