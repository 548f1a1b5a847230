/*
 * A list item whose display text is always its header text, and whose selection can change.
 */
package app.emailmodel

class EmailItem(
    val headerText: String,
    val imageUrl: String? = null,
    override var isSelected: Boolean = false
) : ListItem {
    override val displayText: String get() = headerText
}
