/*
 * Loads credit status from CreditResource, passing forceRemote through, and logs any failure
 * before handing the error on.
 */
package app.credit.usecase2

import com.cydaza.rider.domain.payment.credit.CreditStatus
import io.reactivex.Single
import logging.loggerOf

@Suppress("MemberVisibilityCanPrivate")
class LoggingCreditStatusFetcher(private val creditResource: CreditResource) : CreditStatusFetcher {

    override fun execute(forceRemote: Boolean): Single<CreditStatus> {
        return creditResource.getCreditStatus(forceRemote)
                .doOnError {
                    loggerOf(this).error(it, "Error getting credit status")
                }
    }
}
