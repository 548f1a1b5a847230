/*
 * Holds the vehicle's name, plate and color, with an optional licence string.
 */
package app.journey6

data class JourneyVehicleState(
    val name: String,
    val plate: String,
    val color: String,
    val licence: String?
)
