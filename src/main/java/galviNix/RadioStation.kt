/*
 * The radio frequency chosen for one region, matched by regionId.
 */
package galviNix

data class RadioStation(
    val regionId: String,
    val frequency: String,
)
