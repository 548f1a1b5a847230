/*
 * Credit status source with optional cache bypass, plus enabling or disabling credit.
 */
package app.credit.usecase2

import com.cydaza.rider.domain.payment.credit.CreditStatus
import io.reactivex.Completable
import io.reactivex.Single

interface CreditResource {
    fun getCreditStatus(forceRemote: Boolean = false): Single<CreditStatus>
    fun enable(enabled: Boolean): Completable
}
