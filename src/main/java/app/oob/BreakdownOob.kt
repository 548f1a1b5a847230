/*
 * Holds a fare breakdown line read by Gson, with every field optional, and converts it to a
 * Breakdown. kind is mapped to a SupplementType. A missing changed_during_journey flag becomes
 * false.
 */
package app.oob

import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.pricing.Breakdown
import com.google.gson.annotations.SerializedName

class BreakdownOob(

    @SerializedName("concept")
    private var concept: String?,

    @SerializedName("total")
    private var total: String?,

    @SerializedName("kind")
    private var kind: String?,

    @SerializedName("changed_during_journey")
    private var changedDuringJourney: Boolean?
) {

    /**
     * The fourth and fifth Breakdown arguments are always null here.
     */
    fun toDomain(): Breakdown {
        return Breakdown(
                concept,
                total,
                if (kind == null) null else SupplementType.fromRawValue(kind!!),
                null,
                null,
                changedDuringJourney ?: false
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BreakdownOob) return false

        if (concept != other.concept) return false
        if (total != other.total) return false
        if (kind != other.kind) return false
        if (changedDuringJourney != other.changedDuringJourney) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is nullable, and each null field adds 0 to the hash.
        var result = concept.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + changedDuringJourney.hashCode()
        return result
    }

    override fun toString(): String {
        return "BreakdownOob(concept=$concept, total=$total, kind=$kind, changedDuringJourney=$changedDuringJourney)"
    }
}
