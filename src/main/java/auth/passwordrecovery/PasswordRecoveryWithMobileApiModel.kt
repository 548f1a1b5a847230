/*
 * Gson body for phone-based recovery that nests the mobile object beside the email.
 */
package auth.passwordrecovery

import com.google.gson.annotations.SerializedName

data class PasswordRecoveryWithMobileApiModel(
    @SerializedName("email") private val email: String,
    @SerializedName("mobile") private val mobile: PasswordRecoveryMobileApiModel
)
