/*
 * Declares validating a password recovery request as one asynchronous response.
 */
package password.recovery

import app.banner.network.PasswordRecoveryRequest
import app.banner.network.PasswordRecoveryResponse
import io.reactivex.Single

interface ValidateRecovery {
    fun validateRecovery(data: PasswordRecoveryRequest): Single<PasswordRecoveryResponse>
}
