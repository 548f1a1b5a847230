/*
 * Enum of journey service kinds, each bound by Gson to its wire string.
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

/**
 * Gson maps a string matching none of these constants to null.
 */
enum class ServiceType {
    @SerializedName("standard")
    Standard,

    @SerializedName("delivery")
    Delivery,

    @SerializedName("car_delivery")
    LegacyDelivery,

    @SerializedName("moped")
    Movo,

    @SerializedName("asset_sharing")
    MibeNix
}
