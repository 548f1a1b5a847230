/*
 * Describes one location suggestion as an immutable value; the data class supplies equals,
 * hashCode and copy.
 */
package app.suggestions

/**
 * point may be null, and enabled is true unless the caller passes false.
 */
data class LocationElement(
    val id: String,
    val locationIdentifier: String,
    val title: String,
    val subtitle: String,
    val type: LocationType,
    val point: List<Double>?,
    val showFavorite: Boolean,
    val isFavorite: Boolean,
    val tag: String?,
    val isPredicted: Boolean,
    val isPrivate: Boolean,
    val enabled: Boolean = true
) {
    enum class LocationType {
        Home,
        Work,
        Favorite,
        Search,
        Default
    }
}
