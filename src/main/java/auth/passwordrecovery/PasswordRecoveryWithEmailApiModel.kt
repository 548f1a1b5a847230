package auth.passwordrecovery

import com.google.gson.annotations.SerializedName

/**
 * Serialized as a single "email" string.
 */
data class PasswordRecoveryWithEmailApiModel(
    @SerializedName("email") private val email: String
)
