package pelmevio

/**
 * The title holds "<tag>" placeholders that renderText fills from items.
 */
data class TosFieldUI(
    val title: String,
    val items: kotlinx.collections.immutable.ImmutableList<TosItemUI>
) {

    // Replaces each "<tag>" placeholder in the title with the matching item's uri.
    fun renderText(): String = items.fold(title) { text, item ->
        text.replace("<${item.tag}>", item.uri)
    }

    /**
     * This is recomputed on every read, so each access repeats the whole fold. Items are applied
     * in order: with title "Read <a> and <b>", a to "x" and b to "y", the result is "Read x and
     * y". A tag with no placeholder leaves the text unchanged. A uri that itself holds a later
     * item's "<tag>" gets replaced as well.
     */
    val text: String
        get() = this.renderText()
}
