/*
 * Gson model of a meeting point response: uid, name, a loc list of numbers, a title, optional
 * header and bottom images, and the instruction steps.
 */
package meetingpoint2

import com.google.gson.annotations.SerializedName
import meetingpoint.MeetingPoint

data class MeetingPointInstructionsApiModel (
    @SerializedName("uid")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("loc")
    val loc: List<Double>,
    @SerializedName("title")
    val title: String,
    @SerializedName("header_image_url")
    val headerImageUrl: String?,
    @SerializedName("bottom_image_url")
    val bottomImageUrl: String?,
    @SerializedName("instructions")
    val instructions: List<InstructionsApiModel>
) {
    /**
     * Arguments are positional, so their order must match MeetingPoint's parameters, and
     * instruction steps keep their response order.
     */
    fun toDomain() =
        MeetingPoint(
            id, name, loc,title,headerImageUrl,bottomImageUrl,instructions.map { it.toDomain() }
        )
}
