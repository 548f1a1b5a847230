/*
 * Describes the JSON shape of a public driver profile for Gson, and each SerializedName matches a
 * key in the response. A profile is a list of typed sections. A section may carry a title, text,
 * icon and a list of items, and each item may carry an optional badge with a single value.
 */
package driverprofile2

import com.google.gson.annotations.SerializedName

data class PublicDriverProfileApiModel(
    @SerializedName("sections")
    val sections: List<Section>
) {
    data class Section(
        @SerializedName("type")
        val type: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("items")
        val items: List<Item>?
    ) {
        data class Badge(
            @SerializedName("value")
            val value: String
        )

        data class Item(
            @SerializedName("title")
            val title: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("badge")
            val badge: Badge?
        )
    }
}
