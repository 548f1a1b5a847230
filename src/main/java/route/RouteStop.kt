/*
 * Immutable value for one route stop; data-class equality compares all four fields.
 */
package route

data class RouteStop(
    val address: String,
    val subtitle: String,
    val featured: Boolean,
    val type: StopType,
) {
    enum class StopType {
        Origin,
        Intermediate,
        Destination
    }
}
