/*
 * Gson model of a hint alert whose four fields are all non-null; HintAlertMapper converts it to
 * HintAlert.
 */
package pricing.api

import com.google.gson.annotations.SerializedName

data class HintAlertApiModel(
    @SerializedName("title")
    var title: String,
    @SerializedName("highlight_title")
    var highlightTitle: String,
    @SerializedName("kind")
    var kind: String,
    @SerializedName("info_alert")
    var infoAlert: InfoAlertApiModel
)
