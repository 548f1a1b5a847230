/*
 * Declares three calls. Two are request/response exchanges that each return a single result, and
 * trackMoreInfo reports only completion or failure. All request and response types come from the
 * network package.
 */
package app.banner.source

import app.banner.network.CheckRecoveryCodeRequest
import app.banner.network.CheckRecoveryCodeResponse
import app.banner.network.MoreInfoDto
import app.banner.network.PasswordRecoveryRequest
import app.banner.network.PasswordRecoveryResponse
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface BannerDataSource {
    fun fetchBanner(data: CheckRecoveryCodeRequest): a0_2<CheckRecoveryCodeResponse>
    fun trackMoreInfo(data: MoreInfoDto): b_2
    fun fetchBannerList(data: PasswordRecoveryRequest): a0_2<PasswordRecoveryResponse>
}
