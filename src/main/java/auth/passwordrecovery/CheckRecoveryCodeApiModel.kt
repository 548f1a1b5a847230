/*
 * Gson request body that pairs an email with the recovery code to verify.
 */
package auth.passwordrecovery

import com.google.gson.annotations.SerializedName

data class CheckRecoveryCodeApiModel(
    @SerializedName("email")
    private val email: String,

    @SerializedName("code")
    private val code: String
)
