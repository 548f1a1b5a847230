/*
 * Holds one stop of a state as Gson reads it; toRhState maps each stop to a domain Stop, decoding
 * route into latitude/longitude pairs and giving the point 0F as its third value.
 */
package app.rider.state

import app.locations.MeetingPointApiModel
import app.geo.Coordinates
import com.google.gson.annotations.SerializedName
import java.util.Date

data class StopApiModel(
        @SerializedName("name")
        var name: String?,
        @SerializedName("address")
        var address: String?,
        @SerializedName("point")
        var point: Coordinates,

        @SerializedName("hit_at")
        var hitAt: Date?,

        @SerializedName("eta")
        var eta: Int?,

        @SerializedName("route")
        var route: String?,

        @SerializedName("type")
        var type: String?,

        @SerializedName("meeting_point")
        var meetingPoint: MeetingPointApiModel?,

        @SerializedName("address_image")
        var image: StopAddressImageApiModel?
)
