/*
 * Holds a source text and its named hyperlinks, which Gson fills through the serialized names. It
 * renders the text by replacing each <name> placeholder with that link's title. Equality and
 * hashing cover both fields, and each item compares by name, uri and title.
 */
package app.error.model

import com.google.gson.annotations.SerializedName

class HyperLinkExtraInfo : AssetMatcher {

    @SerializedName("source")
    private var source: String? = null

    @SerializedName("hyperlinks")
    private var hyperlinks: List<HyperLinkItem>? = null

    class HyperLinkItem(
            @SerializedName("name")
            private val name: String,

            @SerializedName("uri")
            private val uri: String,

            @SerializedName("title")
            private val title: String
    ) {

        fun getName(): String {
            return name
        }

        fun getTitle(): String {
            return title
        }

        fun getUri(): String {
            return uri
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is HyperLinkItem) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (uri != other.uri) {
                return false
            }
            if (title != other.title) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + uri.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(name=$name, uri=$uri, title=$title)"
        }
    }

    fun getHyperlinks(): List<HyperLinkItem>? {
        return hyperlinks
    }

    /**
     * Returns null when no hyperlinks were deserialized. When there are hyperlinks but no source,
     * the result is an empty string.
     */
    fun renderSource(): String? {
        hyperlinks?.let {
            var sourceToRender = if (source != null) source!! else ""
            for (item in it) {
                // Each replacement is case-sensitive and covers every occurrence. For example,
                // source "See <tos>" with an item named "tos" titled "Terms" gives "See Terms".
                // Items apply in list order, so a title that contains a later item's placeholder
                // is replaced in turn.
                sourceToRender = sourceToRender.replace("<" + item.getName() + ">", item.getTitle(), false)
            }
            return sourceToRender
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HyperLinkExtraInfo) {
            return false
        }
        if (source != other.source) {
            return false
        }
        if (hyperlinks != other.hyperlinks) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, which matches equals treating two null fields as equal.
        var result = source?.hashCode() ?: 0
        result = 31 * result + (hyperlinks?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HyperLinkExtraInfo(source=$source, hyperlinks=$hyperlinks)"
    }
}
