/*
 * The user's stored option identifiers, plus radio stations per region.
 */
package galviNix

data class Preferences(
    val music: String?,
    val call: String?,
    val ac: String?,
    val openDoor: String?,
    val radioStations: List<RadioStation>,
    val other: String?,
) {
    companion object
}
