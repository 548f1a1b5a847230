/*
 * Wraps the location, category availability flags and section ids from the API, and toHereInfo
 * combines them into a Here value.
 */
package disclaimer2

import app.locations.LocationApiModel
import app.locations.toDomain
import com.google.gson.annotations.SerializedName
import discovery.Category
import discovery.Here
import discovery.Section

data class HereApiModel(
        @SerializedName("location")
        private val location: LocationApiModel,
        @SerializedName("availability")
        private val availability: HashMap<String, Boolean>?,
        @SerializedName("sections")
        private val sections: List<String>?
) {
    /**
     * Is true only when at least one flag is true, so a null, empty or all-false map gives false.
     */
    fun hasAvailability() = availability?.filter { it.value }?.isEmpty() == false

    fun getAvailableCategories(): List<Category> {
        // A category that is missing from the map counts as unavailable, and the results keep
        // Category's declaration order.
        return Category.values().filter { availability?.get(it.category) ?: false }
    }

    fun toHereInfo() = Here(
            location.toDomain(),
            getAvailableCategories(),
            getSections()
    )

    /**
     * Unknown ids are ignored, and if nothing matches, including when the list is null,
     * Section.default is returned.
     */
    fun getSections() = Section.values().filter { sections?.contains(it.id) == true }.let {
        it.ifEmpty { Section.default }
    }
}
