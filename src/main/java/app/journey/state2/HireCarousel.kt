/*
 * Carousel data: a list of items plus how its progress is shown, parsed from a string.
 */
package app.journey.state2

data class HireCarousel(val items:List<HireCarouselItem>, val progressType: ProgressType){
    enum class ProgressType constructor(val value: String) {
        Determinate("determinate"),
        Indeterminate("indeterminate");

        companion object {
            /**
             * A null or unknown value, such as "spinner", falls back to Determinate instead of
             * null.
             */
            fun fromValue(value: String?): ProgressType {
                return values().find { it.value == value } ?: Determinate
            }
        }
    }
}
