/*
 * Item layouts, each tied to the type string that info items carry.
 */
package safety4

enum class SyviDexItemStyle(val styleName: String) {
    LIST_ITEM("list_item"),
    HIGHLIGHT_ITEM("highlight_item");

    companion object {

        /**
         * An unknown name throws IllegalArgumentException instead of returning null.
         */
        fun fromStyleName(styleName: String): SyviDexItemStyle = requireNotNull(
            SyviDexItemStyle.entries.find { it.styleName == styleName },
            { "SyviDexItemStyle name not found" }
        )
    }
}
