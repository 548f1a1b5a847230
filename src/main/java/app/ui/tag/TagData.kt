/*
 * Describes one tag: its title, its color style and an optional countdown in seconds.
 */
package app.ui.tag

data class TagData(
    val title: String,
    val style: TagStyle,
    val reminingTimeInSeconds: Int?,
) {

    enum class TagStyle {
        Featured,
        Negative,
        Positive,
        Promotion,
        Warning;

        companion object
    }
}
