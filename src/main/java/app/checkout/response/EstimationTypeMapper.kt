/*
 * Converts between estimation-type API strings and EstimationType.
 */
package app.checkout.response

import com.cydaza.rider.domain.estimate.EstimationType

object EstimationTypeMapper {

    fun fromApiValue(startType: String?): EstimationType = parseType(startType)

    /**
     * Only the exact string "reserved" gives RESERVE; null, "asap", "Reserved" or anything else
     * falls back to ASAP.
     */
    fun parseType(estimationType: String?): EstimationType = when (estimationType) {
        "reserved" -> EstimationType.RESERVE
        else -> EstimationType.ASAP
    }

    fun toApiValue(estimationType: EstimationType): String = when (estimationType) {
        EstimationType.ASAP -> "asap"
        EstimationType.RESERVE -> "reserved"
    }
}
