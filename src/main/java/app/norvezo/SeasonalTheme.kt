/*
 * Maps theme keys to seasonal themes, falling back to DEFAULT for any unknown key.
 */
package app.norvezo

enum class SeasonalTheme(val key: String) {
    DEFAULT("default"),
    CHRISTMAS("christmas"),
    GAY_PRIDE("gay_pride"),
    SUMMER("summer");

    companion object {
        fun fromKey(key: String): SeasonalTheme = values().run {
            find { it.key == key } ?: DEFAULT
        }
    }
}
