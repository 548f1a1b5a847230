package app.components.text

/** The colour role of a line of text. */
enum class TextColorStyle {
    Secondary,
    Featured,
    Negative,
    Positive,
    Promotion,
    Warning,
}
