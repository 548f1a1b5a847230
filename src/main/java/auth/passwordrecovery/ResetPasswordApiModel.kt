/*
 * Gson body that sends the email, the recovery code and the new password to the reset call.
 */
package auth.passwordrecovery

import com.google.gson.annotations.SerializedName

data class ResetPasswordApiModel(
    @SerializedName("email")
    private val email: String,

    @SerializedName("code")
    private val code: String,

    @SerializedName("password")
    private val password: String
)
