/*
 * Identifies a label by id, with a display name and an optional description.
 */
package app.journey.labels

data class GarneViaWithLimit(
    val id: String,
    val name: String,
    val description: String?
)
