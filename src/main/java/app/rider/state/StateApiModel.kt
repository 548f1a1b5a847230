/*
 * Gson shape of one journey state as the state API returns it; the repository casts response
 * models to this type and turns them into domain states with toRhState. Non-null fields must be
 * present in each payload, while nullable ones cover parts that may be missing, such as driver,
 * vehicle, price, product and the search window.
 */
package app.rider.state

import app.journey8.ProductApiModel
import com.google.gson.annotations.SerializedName
import disclaimer2.DisclaimerApiModel
import java.util.Date
import java.util.HashMap

/**
 * Both payment method fields are kept side by side, one in the legacy model and one in the v2
 * model. Dates go through Gson's date handling, but start_at_in_time_zone stays a raw string, and
 * state_oob holds keyed values of any type.
 */
data class StateApiModel(
    @SerializedName("start_at") val startAt: Date,
    @SerializedName("start_at_in_time_zone") val startAtInTimeZone: String,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("journey_id") val journeyIdentifier: String,
    @SerializedName("name") val name: String,
    @SerializedName("location") val location: LocationApiModel,
    @SerializedName("driver") val driver: DriverApiModel?,
    @SerializedName("rider") val rider: RiderApiModel,
    @SerializedName("asset") val vehicle: VehicleApiModel?,
    @SerializedName("stops") val stops: List<StopApiModel>,
    @SerializedName("start_type") val startType: String,
    @SerializedName("display_text") val displayText: DisplayTextApiModel?,
    @SerializedName("price") val price: PriceApiModel?,
    @SerializedName("payment_method") val paymentMethodLegacy: LegacyStatePaymentMethodApiModel?,
    @SerializedName("payment_method_v2") val paymentMethod: StatePaymentMethodApiModel?,
    @SerializedName("product") val product: ProductApiModel?,
    @SerializedName("cancel_reason") val cancelReason: String?,
    @SerializedName("share_url") val shareURL: String?,
    @SerializedName("actions") val actions: StateActionsApiModel?,
    @SerializedName("searching_at") val searchingAt: Date?,
    @SerializedName("searching_until") val searchingUntil: Date?,
    @SerializedName("region_id") val regionId: String?,
    @SerializedName("disclaimer") val disclaimer: DisclaimerApiModel?,
    @SerializedName("is_hot_hire") val isHotHire: Boolean?,
    @SerializedName("service_type") val serviceType: ServiceType?,
    @SerializedName("is_work_journey") val isWorkJourney: Boolean?,
    @SerializedName("state_oob") val stateOob: HashMap<String, *>?
)
