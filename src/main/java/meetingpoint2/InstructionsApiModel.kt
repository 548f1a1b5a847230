/*
 * Gson model of one meeting point instruction step, with an optional image, convertible to
 * MeetingPointInstruction.
 */
package meetingpoint2

import com.google.gson.annotations.SerializedName
import meetingpoint.MeetingPointInstruction

data class InstructionsApiModel(
    @SerializedName("text")
    val stepText: String,
    @SerializedName("image_url")
    val imageUrl: String?
) {
    fun toDomain() =
        MeetingPointInstruction(stepText,imageUrl)
}
