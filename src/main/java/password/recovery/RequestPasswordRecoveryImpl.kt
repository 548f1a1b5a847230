/*
 * Implements the recovery-code check by delegating to the data source's fetchBanner call and then
 * applying the thread scheduler to the returned Single.
 */
package password.recovery

import app.banner.network.CheckRecoveryCodeRequest
import app.banner.network.CheckRecoveryCodeResponse
import app.banner.source.BannerDataSource
import io.reactivex.Single
import scheduling.ThreadScheduler
import scheduling.applySchedulersSingle

class RequestPasswordRecoveryImpl(
    private val passwordRecoveryApi: BannerDataSource,
    private val threadScheduler: ThreadScheduler
) :
    RequestPasswordRecovery {

    /**
     * Nothing is mapped or caught here, so the data source's result and errors pass straight to
     * the caller.
     */
    override fun requestRecovery(data: CheckRecoveryCodeRequest): Single<CheckRecoveryCodeResponse> {
        return passwordRecoveryApi.fetchBanner(data).applySchedulersSingle(threadScheduler)
    }
}
