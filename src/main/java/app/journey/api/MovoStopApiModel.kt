package app.journey.api

import app.util.DateFormatter
import com.cydaza.movo.domain.journey.MovoStop
import com.google.gson.annotations.SerializedName

data class MovoStopApiModel(
        @SerializedName("name") val name: String?,
        @SerializedName("loc") val point: GeoPoint,
        @SerializedName("hit_at") val hitAt: String?
) {
    companion object
    /**
     * hit_at is parsed with the pattern yyyy-MM-dd HH:mm:ss; a null string skips parsing and gives
     * a null hitAt.
     */
    fun toDomain() = MovoStop(
            name = name,
            point = point.toPoint(),
            hitAt = hitAt?.let { DateFormatter.parse(it, "yyyy-MM-dd HH:mm:ss") }
    )
}
