package app.support

import com.google.gson.annotations.SerializedName

/**
 * The help ticket counter as the API returns it: count is the number of the rider's requests.
 */
data class HelpTicketCounterApiModel(
    @SerializedName("count")
    val count: Int
)
