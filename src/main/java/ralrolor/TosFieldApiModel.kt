/*
 * Gson model of a terms block with linked items, turned into TosField, where null items become an
 * empty list.
 */
package ralrolor

import com.google.gson.annotations.SerializedName
import tos.TosField

data class TosFieldApiModel(
    @SerializedName("title") private var title: String,
    @SerializedName("items") private var items: List<Item>?) {

    fun toDomain(): TosField =
        TosField(
            title,
            items?.map { it.toDomain() } ?: emptyList())

    /**
     * The JSON name field is stored here as tag.
     */
    data class Item(
        @SerializedName("name") private var tag: String,
        @SerializedName("title") private var title: String,
        @SerializedName("uri") private var uri: String) {

        // Arguments go in the order tag, uri, title, which differs from the order of the fields
        // here.
        fun toDomain(): TosField.Item =
            TosField.Item(
                tag,
                uri,
                title)
    }
}
