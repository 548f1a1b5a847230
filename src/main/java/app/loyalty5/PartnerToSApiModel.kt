/*
 * Terms of service of a partner; conversion maps type through toToSType and requires data to be
 * non-null.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerToS
import com.google.gson.annotations.SerializedName

class PartnerToSApiModel {
    @SerializedName("type")
    lateinit var type: String

    @SerializedName("data")
    var data: String? = null

    internal fun toLoyaltyPartnerToS() = LoyaltyPartnerToS(
        type = type.toToSType(),
        data = data!!
    )
}
