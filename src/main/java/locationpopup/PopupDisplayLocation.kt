/*
 * Describes a popup: its id, texts, header image and cool-down period.
 */
package locationpopup

data class PopupDisplayLocation(
    val id: String,
    val title: String,
    val description: String,
    val headerImageUrl: String,
    val coolDownPeriod: Long
)
