/*
 * Loads credit status; forceRemote, false by default, asks to skip any cache.
 */
package app.credit.usecase2

import com.cydaza.rider.domain.payment.credit.CreditStatus
import io.reactivex.Single

interface CreditStatusFetcher {
    fun execute(forceRemote: Boolean = false): Single<CreditStatus>
}
