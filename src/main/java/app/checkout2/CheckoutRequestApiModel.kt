/*
 * Gson-serialized request body for a checkout call. Each property is written under its
 * @SerializedName key. All fields are private, so other Kotlin code builds this object but cannot
 * read the values back.
 */
package app.checkout2

import api.models.JourneyPaymentInfoApiModel
import app.journey8.JourneyStop
import com.google.gson.annotations.SerializedName

/**
 * The nullable fields, such as recalculate_estimation and is_work_journey, stay null unless they
 * are set. Gson omits null fields by default unless its instance is configured to serialize nulls.
 */
data class CheckoutRequestApiModel(
    @SerializedName("start_type") private val type: String,
    @SerializedName("service_type") private val serviceType: String,
    @SerializedName("start_at") private val startAt: String?,
    @SerializedName("stops") private val stops: List<JourneyStop>,
    @SerializedName("payment_info") private val paymentInfo: JourneyPaymentInfoApiModel?,
    @SerializedName("product_group_id") private val productGroupId: String?,
    @SerializedName("has_electronic_payment_method") private val hasElectronicPaymentMethod: Boolean,
    @SerializedName("recalculate_estimation") private val recalculateEstimation: Boolean?,
    @SerializedName("is_work_journey") private val isWorkJourney: Boolean?,
    @SerializedName("work_profile_selected") private val workProfileSelected: String?,
)
