/*
 * Implements the password reset through the data source's trackMoreInfo call, with the thread
 * scheduler applied to the returned Completable.
 */
package password.recovery

import app.banner.network.MoreInfoDto
import app.banner.source.BannerDataSource
import io.reactivex.Completable
import scheduling.ThreadScheduler
import scheduling.applySchedulersCompletable

class ResetPasswordImpl(
    private val passwordRecoveryApi: BannerDataSource,
    private val threadScheduler: ThreadScheduler
) :
    ResetPassword {

    override fun resetPassword(data: MoreInfoDto): Completable {
        return passwordRecoveryApi.trackMoreInfo(data).applySchedulersCompletable(threadScheduler)
    }
}
