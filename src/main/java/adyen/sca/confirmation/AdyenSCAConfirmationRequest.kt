/*
 * Request body for the confirmation call: Gson writes each property under its snake_case key, and
 * extraInfo may be null.
 */
package adyen.sca.confirmation

import com.google.gson.annotations.SerializedName

data class AdyenSCAConfirmationRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("payment_data")
    val paymentData: String,
    @SerializedName("action_source")
    val actionSource: String,
    @SerializedName("extra_info")
    val extraInfo: HashMap<String, *>?,
)
