/*
 * Implements recovery validation by delegating to the data source's fetchBannerList call and then
 * applying the thread scheduler to the returned Single.
 */
package password.recovery

import app.banner.network.PasswordRecoveryRequest
import app.banner.network.PasswordRecoveryResponse
import app.banner.source.BannerDataSource
import io.reactivex.Single
import scheduling.ThreadScheduler
import scheduling.applySchedulersSingle

class ValidateRecoveryImpl(
    private val passwordRecoveryApi: BannerDataSource,
    private val threadScheduler: ThreadScheduler
) :
    ValidateRecovery {

    /**
     * The data source's response and errors reach the caller unchanged, with no mapping or retry.
     */
    override fun validateRecovery(data: PasswordRecoveryRequest): Single<PasswordRecoveryResponse> {
        return passwordRecoveryApi.fetchBannerList(data).applySchedulersSingle(threadScheduler)
    }
}
