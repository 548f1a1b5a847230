/*
 * Favorite flag with an optional id and location, both defaulting to null.
 */
package app.favoritelocations

import app.domain.geo.Location2

class FavoriteLocation(
    val isFavorite: Boolean,
    val id: String? = null,
    val location: Location2? = null
)
