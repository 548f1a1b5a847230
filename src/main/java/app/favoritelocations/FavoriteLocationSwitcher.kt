package app.favoritelocations

import io.reactivex.Observable

/**
 * Switches the favorite state of a location
 */
interface FavoriteLocationSwitcher {
    /**
     * Emits the location with its favorite state flipped from the input's.
     */
    fun switchFavorite(favoriteLocation: FavoriteLocation): Observable<FavoriteLocation>
}
