package demand.api

import com.google.gson.annotations.SerializedName
import demand.estimate.EstimatedUserDemandSlot

internal class EstimatedUserDemandSlotApiModel(
    @SerializedName("value")
    private var value: Int,

    @SerializedName("x_label")
    private var label: String,

    @SerializedName("highlight")
    private var isHighlight: Boolean,
) {

    fun toDomain(): EstimatedUserDemandSlot {
        return EstimatedUserDemandSlot(value, label, isHighlight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstimatedUserDemandSlotApiModel) return false

        // All three fields must match, and hashCode below uses the same fields so that it stays
        // consistent with this method.
        if (value != other.value) return false
        if (label != other.label) return false
        if (isHighlight != other.isHighlight) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: value 5, label hash h and highlight true give 31*(31*5+h)+1231, because a true
        // Boolean hashes to 1231 and false hashes to 1237.
        var result = value
        result = 31 * result + label.hashCode()
        result = 31 * result + isHighlight.hashCode()
        return result
    }

    override fun toString(): String {
        return "EstimatedUserDemandSlotApiModel(value=$value, label=$label, isHighlight=$isHighlight)"
    }

}
