/*
 * Holds a titled list of items, each with a tag, uri and title.
 */
package tos

data class TosField(
    val title: String,
    val items: List<Item>
) {
    data class Item(val tag: String, val uri: String,val title: String)
}
