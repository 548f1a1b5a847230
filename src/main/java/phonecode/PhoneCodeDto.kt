package phonecode

import com.google.gson.annotations.SerializedName

/**
 * A country's phone code as the configuration API sends it.
 */
data class PhoneCodeDto(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("prefix") val prefix: String,
    @SerializedName("flag_url") val flagUrl: String,
)
