/*
 * Holds the optional message of a recovery reply and converts it to the network response type.
 */
package auth.passwordrecovery

import app.banner.network.PasswordRecoveryResponse
import com.google.gson.annotations.SerializedName

data class PasswordRecoveryResponseApiModel(@SerializedName("message") private val message: String?) {

    fun toPasswordRecoveryResponse(): PasswordRecoveryResponse = PasswordRecoveryResponse(message)
}
