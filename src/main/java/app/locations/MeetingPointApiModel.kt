package app.locations

import app.domain.geo.HubMeetingPoint
import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.gson.annotations.SerializedName

/**
 * A stop's meeting point; loc is [latitude, longitude], as in LocationApiModel.
 */
data class MeetingPointApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("loc") val loc: List<Double>,
) {
    fun toDomain(): HubMeetingPoint = HubMeetingPoint(id, name, Point(loc))
}
