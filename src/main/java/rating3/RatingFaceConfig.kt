/*
 * Holds resource IDs for a rating face's stand-by, selecting and selected states.
 */
package rating3

data class RatingFaceConfig(
    val standByResource: Int,
    val selectingResource: Int,
    val selectedResource: Int
)
