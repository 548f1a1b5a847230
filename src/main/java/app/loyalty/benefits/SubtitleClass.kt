/*
 * Subtitle styling classes, parsed from strings.
 */
package app.loyalty.benefits

enum class SubtitleClass {
    POSITIVE,
    INFO,
    BRAND,
    DEFAULT;

    companion object {
        /**
         * Matching is exact and case-sensitive; null, "green" or any other string gives DEFAULT,
         * whereas parseBadgeStyle returns null.
         */
        fun parse(subtitleClass: String?) = when (subtitleClass) {
            "positive" -> POSITIVE
            "info" -> INFO
            "brand" -> BRAND
            else -> DEFAULT
        }
    }
}
