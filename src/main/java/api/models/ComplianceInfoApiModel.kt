/*
 * Gson model of the estimate's compliance data, converted into the domain ComplianceInfo.
 */
package api.models

import app.estimation.ComplianceInfo
import com.google.gson.annotations.SerializedName

data class ComplianceInfoApiModel(
    @SerializedName("remaining_time") private val remainingTime: Long
) {
    fun toComplianceInfo() = ComplianceInfo(remainingTime)
}
