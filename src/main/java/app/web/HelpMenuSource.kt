/*
 * Maps a raw string to its HelpMenuSource entry; fromValue returns null for unknown strings.
 */
package app.web

enum class HelpMenuSource(val value: String) {
    HELP_MENU("help_menu");

    companion object {
        fun fromValue(value: String): HelpMenuSource? {
            return HelpMenuSource.values().find { it.value == value }
        }
    }
}
