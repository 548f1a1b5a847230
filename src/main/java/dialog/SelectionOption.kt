/*
 * Holds one selectable option, with a value, title, optional subtitle and url, and visibility.
 */
package dialog

data class SelectionOption(
    val value: String,
    val title: String,
    val subtitle: String? = null,
    val url: String? = null,
    val visible: Boolean = true,
)
