/*
 * Gson model for one suggestion; every field is nullable, stays null when absent from the JSON,
 * and coordinates are read from "loc".
 */
package suggestions

import com.google.gson.annotations.SerializedName

class SuggestionApiModel {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("location_id")
    var locationId: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("tag")
    var tag: String? = null

    @SerializedName("private")
    var privateFlag: Boolean? = null

    @SerializedName("loc")
    var coordinates: List<Double>? = null

    /**
     * Only "optional" and "mandatory" mark a suggestion as numerable.
     */
    @SerializedName("number_selector")
    var numberSelector: String? = null
}
