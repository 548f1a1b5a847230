/*
 * Wire envelope that Gson serializes, pairing an event name with an optional payload.
 */
package analytics.impl

import com.google.gson.annotations.SerializedName

data class CydazaAnalyticsEventApiModel(

    @SerializedName("name")
    val name: AnalyticsEventName,

    @SerializedName("data")
    val data: ApiModel?,
)
