package routedata

import app.geo.Coordinates
import com.google.gson.annotations.SerializedName

/** Body of the route request: the points in travel order and the transport mode's slug. */
data class RouteRequest(
    @SerializedName("locations") val locations: List<Coordinates>,
    @SerializedName("transport_mode") val transportMode: String,
)
