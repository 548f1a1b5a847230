/*
 * Gson-mapped rider entry of a state payload; its id may be null.
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

data class RiderApiModel(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: String?
)
