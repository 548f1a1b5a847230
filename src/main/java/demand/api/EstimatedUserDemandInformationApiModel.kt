package demand.api

import com.google.gson.annotations.SerializedName
import demand.estimate.EstimatedUserDemandInformation

class EstimatedUserDemandInformationApiModel internal constructor(
    @SerializedName("description")
    private var message: String,

    @SerializedName("chart")
    private var slots: List<EstimatedUserDemandSlotApiModel>,
) {

    fun toDomain(): EstimatedUserDemandInformation {
        return EstimatedUserDemandInformation(
            message,
            slots.map(EstimatedUserDemandSlotApiModel::toDomain)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstimatedUserDemandInformationApiModel) return false

        if (message != other.message) return false
        if (slots != other.slots) return false

        return true
    }

    /**
     * Combines both hashes with the 31 multiplier, so objects that are equal under equals also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + slots.hashCode()
        return result
    }

    override fun toString(): String {
        return "EstimatedUserDemandInformationApiModel(message=$message, slots=$slots)"
    }

}
