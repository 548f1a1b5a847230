/*
 * Gson body for a phone number, serialized under the keys cc and num.
 */
package auth.passwordrecovery

import com.google.gson.annotations.SerializedName

data class PasswordRecoveryMobileApiModel(
    @SerializedName("cc") private val countryCode: String,
    @SerializedName("num") private val phoneNumber: String
)
