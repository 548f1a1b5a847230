/*
 * Body of the refinement request that IxroDorRepositoryImpl.fetch builds, with each JSON key read
 * from the annotated backing field. startAt arrives already formatted as text, and startAt and
 * paymentInfo are null when the caller gives none.
 */
package journey.api

import api.models.JourneyPaymentInfoApiModel
import app.journey8.JourneyStop
import com.google.gson.annotations.SerializedName

data class RefinementRequestApiModel(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("service_type") val serviceType: String,
    @field:SerializedName("start_at") val startAt: String?,
    @field:SerializedName("stops") val stops: List<JourneyStop>,
    @field:SerializedName("payment_info") val paymentInfo: JourneyPaymentInfoApiModel?,
    @field:SerializedName("has_electronic_payment_method") val hasElectronicPaymentMethod: Boolean
)
