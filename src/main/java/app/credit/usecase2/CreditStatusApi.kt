/*
 * Calls for reading credit status and switching credit on or off.
 */
package app.credit.usecase2

import com.cydaza.rider.domain.payment.credit.CreditStatus
import io.reactivex.Completable
import io.reactivex.Single

interface CreditStatusApi {
    fun getCreditStatus(): Single<CreditStatus>
    fun enable(enabled: Boolean): Completable
}
