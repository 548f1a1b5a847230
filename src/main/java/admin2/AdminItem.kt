/*
 * Describes one entry with a title, optional subtitle, optional Boolean flag and its
 * AdminItemType.
 */
package admin2

data class AdminItem(
    val title: String,
    val subtitle: String? = null,
    val flag: Boolean? = null,
    val type: AdminItemType
)
