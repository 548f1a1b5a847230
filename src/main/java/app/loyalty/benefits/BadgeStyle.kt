package app.loyalty.benefits

/**
 * Badge style parsed from a subtitleClass value.
 */
enum class BadgeStyle {
    /** Parsed from "positive" or "green" */
    POSITIVE,
    /** Parsed from "warning" */
    WARNING,
    /** Parsed from "featured" */
    FEATURED
}
