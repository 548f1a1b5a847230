/*
 * Credit repository backed by CreditApiDefinition. It reads the status as an RxJava Single and
 * maps it to CreditStatus. It also turns credit on or off with a Completable. Errors from either
 * call are logged, then passed on unchanged to the subscriber.
 */
package credit

import com.cydaza.rider.data.payment.credit.CreditApiDefinition
import com.cydaza.rider.domain.payment.credit.CreditStatus
import app.credit.usecase2.CreditStatusApi
import logging3.loggerOf
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class CreditRepository(
  private val api: CreditApiDefinition
): CreditStatusApi {

    /**
     * Each call builds a new chain from api.getCreditStatus().
     */
    override fun getCreditStatus(): a0_2<CreditStatus> = api.getCreditStatus()
            .doOnError { loggerOf(this).error("Error getting credit status") }
            .map(CreditApiModel::toCreditStatus)

    /**
     * Wraps the flag in SetCreditEnabledBody so it is sent as the enabled field. Errors are logged
     * here but not swallowed.
     */
    override fun enable(enabled: Boolean): b_2 =
            api.setCreditEnabled(SetCreditEnabledBody(enabled))
                .doOnError { loggerOf(this).error("Error setting credit enabled") }

}
