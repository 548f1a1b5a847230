package taxi

import com.google.gson.annotations.SerializedName

/**
 * The taxi of a finished journey as the journey detail API sends it; Gson leaves absent fields
 * null.
 */
class TaxiApiModel {

    @SerializedName("color")
    var color: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("plate")
    var plate: String? = null
}
