package jalrevik

import com.google.gson.annotations.SerializedName

/**
 * message is read from JSON, but it is private and never reaches JalrevikError.
 */
data class JalrevikErrorApirModel(
    @SerializedName("attribute") var attribute: String,
    @SerializedName("key") var key: String,
    @SerializedName("message") private var message: String
)
