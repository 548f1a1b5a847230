/*
 * Declares checking a recovery code as a request that yields one asynchronous response.
 */
package password.recovery

import app.banner.network.CheckRecoveryCodeRequest
import app.banner.network.CheckRecoveryCodeResponse
import io.reactivex.Single

interface RequestPasswordRecovery {
    fun requestRecovery(data: CheckRecoveryCodeRequest): Single<CheckRecoveryCodeResponse>
}
