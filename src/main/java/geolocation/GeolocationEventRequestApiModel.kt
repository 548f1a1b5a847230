/*
 * Request body for one event, which Gson serializes under the keys name and properties.
 */
package geolocation

import com.google.gson.annotations.SerializedName

data class GeolocationEventRequestApiModel(

    @SerializedName("name")
    val eventName: String,

    @SerializedName("properties")
    val properties: Map<String, Any?>

)
