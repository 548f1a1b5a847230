package app.route

import com.google.gson.annotations.SerializedName

/**
 * The route the server drew between the requested points.
 */
data class RouteResponseBody(
    @SerializedName("path") private val path: String,
    @SerializedName("eta") private val etaInMinutes: Int
) {
    fun toDomainModel(): Route = Route(path, etaInMinutes)
}
