/*
 * Builds a HireCarousel from two JSON item lists and a progress type, converting each item with a
 * flag that marks whether it loops.
 */
package app.oob

import app.journey.state2.HireCarousel
import com.google.gson.annotations.SerializedName

data class HireCarouselOob(
        @SerializedName("one_time_items") val oneTimeItems: List<CarouselItemOob>? = null,
        @SerializedName("looping_items") val repeatableItems: List<CarouselItemOob>? = null,
        @SerializedName("progress_type") val progressType: String? = null
) {
    fun toCarouselState(): HireCarousel {
        val oneTimeItems = oneTimeItems?.map { it.toDomain(false) }.orEmpty()
        val loopingItems = repeatableItems?.map { it.toDomain(true) }.orEmpty()
        // One-time items always come before looping ones; for example, two one-time and three
        // looping items give five items in that order.
        val items = oneTimeItems + loopingItems
        // progressType may be null here; fromValue decides what a null or unknown value maps to.
        return HireCarousel(items, HireCarousel.ProgressType.fromValue(progressType))
    }
}
