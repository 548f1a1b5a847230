/*
 * Holds a carousel item read by Gson. The caller supplies whether the item is repeatable when
 * converting it to a HireCarouselItem. Equality and hashing cover the five JSON fields but not
 * repeatable, which is not stored.
 */
package app.oob

import app.journey.state2.HireCarouselItem
import com.google.gson.annotations.SerializedName

class CarouselItemOob(

    @SerializedName("id")
    private var id: String,

    @SerializedName("title")
    private var title: String,

    @SerializedName("description")
    private var description: String,

    @SerializedName("icon")
    private var icon: String?,

    @SerializedName("step")
    private var step: Number
) {

    /**
     * step arrives as a generic Number and is narrowed with toInt, so a JSON value of 2.7 gives
     * step 2.
     */
    fun toDomain(repeatable: Boolean): HireCarouselItem {
        return HireCarouselItem(
            id,
            title,
            description,
            icon,
            step.toInt(),
            repeatable
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselItemOob) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (icon != other.icon) return false
        if (step != other.step) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        // A null icon adds 0 to the hash.
        result = 31 * result + icon.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    /**
     * The text prints description under the label subtitle and icon under imageUrl, so log output
     * uses those labels rather than the field names.
     */
    override fun toString(): String {
        return "CarouselItemObb(id=$id, title=$title, subtitle=$description, imageUrl=$icon, step=$step)"
    }

}
