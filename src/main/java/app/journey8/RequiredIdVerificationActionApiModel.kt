package app.journey8

import app.journey3.JourneyIdVerificationError
import app.journey3.VerificationType
import com.google.gson.annotations.SerializedName

class RequiredIdVerificationActionApiModel {

    @SerializedName("action") private var action: String? = null
    @SerializedName("check_id") private var checkId: String? = null
    @SerializedName("region_id") private var regionId: String? = null
    @SerializedName("electronic_payment_method_option_disabled") private var electronicPaymentMethodOptionDisabled: Boolean? = null
    @SerializedName("url") private var url: String? = null

    /**
     * A missing electronic_payment_method_option_disabled flag becomes false, while action,
     * region, check id and url pass on as read, null when absent.
     */
    fun toDomain() = JourneyIdVerificationError(VerificationType.fromValue(action), regionId,
        electronicPaymentMethodOptionDisabled ?: false,
        checkId,
        url
    )
}
