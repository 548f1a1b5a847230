package app.taxi

import com.google.gson.annotations.SerializedName

/**
 * A free taxi around the rider as the available-taxis call returns it: its position as
 * [latitude, longitude], its heading in degrees when known, and the url of its map icon
 * (the app keeps the same values in AvailableTaxi).
 */
data class TaxiVehicleApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("location")
    val location: List<Double>,
    @SerializedName("bearing")
    val bearing: Double?,
    @SerializedName("icon")
    val icon: String
)
