package app.map.overlay

import com.google.android.gms.maps.model.LatLng

object RouteDurationLimits {
    /**
     * Returns 4000 for routes with more than 400 points and 2500 otherwise.
     */
    fun getDurationLimit(points: List<LatLng>): Long {
        val count = points.size
        return when {
            // Exactly 400 points still gets 2500; only 401 or more gets 4000.
            count > 400 -> 4000L
            else -> 2500L
        }
    }
}
