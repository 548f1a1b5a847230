/*
 * Base for display sections, holding an id and a sort order.
 */
package app.menu2

abstract class MenuSection2(val id: String, private val order: Int) {
    fun getOrder2(): Int = order
}
