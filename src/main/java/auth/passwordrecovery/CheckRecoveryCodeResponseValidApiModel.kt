/*
 * Gson shape of the check-code reply, which carries only the valid flag.
 */
package auth.passwordrecovery

import com.google.gson.annotations.SerializedName

data class CheckRecoveryCodeResponseValidApiModel(
    @SerializedName("valid")
    var valid: Boolean
)
