package taxi2

/**
 * A free taxi near the rider, as drawn on the map: its position as [latitude, longitude], its
 * heading in degrees when known, and the url of its map icon.
 */
data class AvailableTaxi(
    val id: String,
    val position: List<Double>,
    val bearing: Double?,
    val icon: String,
) {
    // The same values under the names the delivery screens read.
    val location: List<Double> get() = position
    val iconUrl: String get() = icon
}
