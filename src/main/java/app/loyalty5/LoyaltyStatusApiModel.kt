package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus
import com.google.gson.annotations.SerializedName

class LoyaltyStatusApiModel {

    @SerializedName("enabled")
    private val enabled: Boolean = false

    @SerializedName("level")
    private val level: String? = null

    @SerializedName("benefits")
    private val benefits: List<String>? = null

    /**
     * A missing level gives a null level. A missing benefits list gives an empty list, and any
     * benefit string whose toBenefit returns null is dropped.
     */
    fun toDomain(): LoyaltyStatus {
        return LoyaltyStatus(
            enabled = enabled,
            level = level?.toLevel(),
            benefits = benefits?.mapNotNull { benefit -> benefit.toBenefit() }.orEmpty()
        )
    }
}
