/*
 * Gson model of the emergency-button configuration inside a state's actions; times stay raw
 * strings, and every field except the carrier list is nullable.
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

data class ShowPanicButtonStateActionConfigurationApiModel(
    @SerializedName("phone_number") val phone: String?,
    @SerializedName("contact_method") val contactMethod: String?,
    @SerializedName("enabled_at") val enabledAt: String?,
    @SerializedName("disabled_at") val disabledAt: String?,
    @SerializedName("share_location") val shareLocation: Boolean?,
    @SerializedName("carriers_accepting_emergency_sms") val carriersAcceptingEmergencySms: List<String>
)
