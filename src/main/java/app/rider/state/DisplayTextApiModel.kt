/*
 * Gson-mapped pair of optional title and subtitle strings, both null when the JSON lacks them.
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

data class DisplayTextApiModel(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("subtitle")
        var subtitle: String? = null
)
