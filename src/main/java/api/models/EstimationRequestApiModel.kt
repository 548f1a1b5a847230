/*
 * Describes the body of an estimation request: the journey stops, the service type, optional
 * scheduling and payment details, and flags about the rider's payment method and the journey.
 */
package api.models

import com.google.gson.annotations.SerializedName
import app.journey8.JourneyStop

/**
 * Has no methods, so its private fields are useful only through Gson serialization under the
 * listed keys.
 */
data class EstimationRequestApiModel(
    @SerializedName("type") private val type: String,
    @SerializedName("service_type") private val serviceType: String,
    @SerializedName("start_at") private val startAt: String?,
    @SerializedName("stops") private val stops: List<JourneyStop>,
    @SerializedName("payment_info") private val paymentInfo: JourneyPaymentInfoApiModel?,
    @SerializedName("product_group_id") private val productGroupId: String?,
    @SerializedName("has_electronic_payment_method") private val hasElectronicPaymentMethod: Boolean,
    @SerializedName("recalculate_estimation") private val recalculateEstimation: Boolean?,
    @SerializedName("is_work_journey") private val isWorkJourney: Boolean?
)
