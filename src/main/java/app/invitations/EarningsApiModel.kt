/*
 * Maps the earnings JSON block to the domain Earnings; earned gets "0" as its valueOrDefault
 * fallback, while the maximum to earn passes through unchanged and may be null.
 */
package app.invitations

import app.util.valueOrDefault
import com.google.gson.annotations.SerializedName
import invitations.Earnings

data class EarningsApiModel(
        @SerializedName("earned") val earnedAmount: String?,
        @SerializedName("max_to_earn") val toEarnAmount: String?) {
    fun toDomain(): Earnings {
        val earned = earnedAmount.valueOrDefault { defaultAmount() }
        return Earnings(earned, toEarnAmount)
    }

    companion object {
        fun defaultAmount() = "0"
    }
}
