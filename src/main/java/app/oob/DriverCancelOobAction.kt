/*
 * Describes a driver-cancel action read from JSON; only text is declared non-null, while id, URL
 * and style may be null.
 */
package app.oob

import com.google.gson.annotations.SerializedName

data class DriverCancelOobAction(
        @SerializedName("action_id") var actionId: String?,
        @SerializedName("action_url") var actionUrl: String?,
        @SerializedName("text") var text: String,
        @SerializedName("style") var style: String?
)
