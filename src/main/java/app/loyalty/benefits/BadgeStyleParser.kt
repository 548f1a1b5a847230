package app.loyalty.benefits

/**
 * Maps subtitleClass strings to [BadgeStyle] enum values.
 *
 * - "positive" / "green" → POSITIVE
 * - "warning" → WARNING
 * - "featured" → FEATURED
 * - null or any other value → null
 */
fun parseBadgeStyle(subtitleClass: String?): BadgeStyle? {
    if (subtitleClass == null) return null
    // Case-sensitive, and unlike SubtitleClass.parse this returns null, not a default; "info" and
    // "brand" give null.
    return when (subtitleClass) {
        "positive", "green" -> BadgeStyle.POSITIVE
        "warning" -> BadgeStyle.WARNING
        "featured" -> BadgeStyle.FEATURED
        else -> null
    }
}
