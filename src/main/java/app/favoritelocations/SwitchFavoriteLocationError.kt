/*
 * Error carrying the isFavorite flag of the failed favorite switch.
 */
package app.favoritelocations

data class SwitchFavoriteLocationError(
    val isFavorite: Boolean
) : Throwable()
