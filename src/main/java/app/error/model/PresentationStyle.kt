/*
 * Maps a style string to an enum constant and falls back to INNER for null or unknown values.
 */
package app.error.model

enum class PresentationStyle(val style: String) {
    INNER("inner"),
    OUTER("outer");

    companion object {

        fun fromStyle(style: String?): PresentationStyle {
            return values().firstOrNull { it.style == style } ?: INNER
        }
    }
}
