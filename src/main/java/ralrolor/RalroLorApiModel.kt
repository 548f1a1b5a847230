package ralrolor

import com.cydaza.rider.domain.ralrolor.model.RalroLor
import com.google.gson.annotations.SerializedName
import tos.Section

/**
 * Null items become an empty list, but a null tos stays null in the domain model. Header image and
 * button text pass through and may be null.
 */
data class RalroLorApiModel(
    @SerializedName("provider") private var serviceName: String,
    @SerializedName("header_image") private var headerImage: String?,
    @SerializedName("title") private var title: String,
    @SerializedName("items") private var items: List<Item>?,
    @SerializedName("tos") private var tosField: TosFieldApiModel?,
    @SerializedName("button_text") private var buttonText: String?) {

    /**
     * Returns null whenever Section.fromKey gives null for the provider, so callers must drop or
     * handle that onboarding.
     */
    fun toDomain(): RalroLor? =
        Section.fromKey(serviceName)?.let { serviceSection ->
            RalroLor(
                serviceSection,
                title,
                headerImage,
                items?.map { it.toDomain() } ?: emptyList(),
                tosField?.toDomain(),
                buttonText)
        }

    /**
     * One onboarding item, in which only the description may be null.
     */
    data class Item(
        @SerializedName("title") private var title: String,
        @SerializedName("description") private var description: String?,
        @SerializedName("image") private var image: String) {

        /**
         * Copies title, description and image in that same order.
         */
        fun toDomain(): RalroLor.Item = RalroLor.Item(title, description, image)
    }
}
