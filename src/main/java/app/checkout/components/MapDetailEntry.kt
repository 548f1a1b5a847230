/*
 * Groups an integer resource with a label and text, compared by value.
 */
package app.checkout.components

data class MapDetailEntry(
    val resource: Int,
    val label: String,
    val text: String
)
