/*
 * JSON shape of a phone number, split into country code "cc" and number "num".
 */
package auth5

import com.google.gson.annotations.SerializedName

data class AuthMobileCredentialsApiModel(
    @SerializedName("cc")
    val countryCode: String?,
    @SerializedName("num")
    val phoneNumber: String?
)
