/*
 * Request body that Gson serializes when a journey is requested; NordaVan.toJourneyRequestApiModel
 * builds it, and because every property is a private val with no getter, the values are read only
 * through Gson's field reflection.
 */
package rider.journey.api

import app.journey8.NordaVanPaymentInfoApiModel
import app.journey8.JourneyStop
import com.google.gson.annotations.SerializedName

/**
 * Labels travel two ways: non-legacy ones go as a list of id/value/type maps under labels, while
 * the first legacy option label and the first legacy text label go as the flat label_id and reason
 * fields. startAt is an already formatted date string, stops are already converted JourneyStop
 * values, and confirmedPickupPoint is sent under the from_suggested_pickup_point key.
 */
class JourneyRequestApiModel(
    @SerializedName("_id")
    private val id: String,
    @SerializedName("start_type")
    private val startType: String,
    @SerializedName("start_at")
    private val startAt: String?,
    @SerializedName("vehicle_type_id")
    private val vehicleTypeId: String,
    @SerializedName("estimation_group_id")
    private val estimationGroupId: String?,
    @SerializedName("wait")
    private val wait: Int,
    @SerializedName("stops")
    private val stops: List<JourneyStop>?,
    @SerializedName("charge_code")
    private val chargeCode: String?,
    @SerializedName("source")
    private val source: String,
    @SerializedName("labels")
    private val labels: List<Map<String, String>>?,
    @SerializedName("label_id")
    private val legacyLabel: String?,
    @SerializedName("reason")
    private val legacyReason: String?,
    @SerializedName("payment_info")
    private val paymentInfo: NordaVanPaymentInfoApiModel?,
    @SerializedName("is_work_journey")
    private val isJourneyForWork: Boolean?,
    @SerializedName("invoice_address_id")
    private val invoiceAddressId: String?,
    @SerializedName("rider_mobile_cc")
    private val riderMobileCC: String?,
    @SerializedName("rider_mobile_num")
    private val riderMobileNum: String?,
    @SerializedName("rider_name")
    private val riderName: String?,
    @SerializedName("auction_bid")
    private val auctionBid: AuctionBidApiModel?,
    @SerializedName("from_suggested_pickup_point")
    private val confirmedPickupPoint: Boolean?
)
