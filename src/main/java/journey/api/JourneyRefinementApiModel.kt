/*
 * Wraps one named refinement entry. It is decoded by the adapter that JourneyGsonFactory registers
 * for this type.
 */
package journey.api

import com.cydaza.rider.data.refinements.JourneyActionApiModel as JourneyRefinementValueApiModel
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.google.gson.annotations.SerializedName

data class JourneyRefinementApiModel(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("value") val value: JourneyRefinementValueApiModel
) {

    /**
     * May return null, and IxroDorRepositoryImpl then drops the entry.
     */
    fun toDomain(): JourneyRefinement? = value.toDomain()
}
