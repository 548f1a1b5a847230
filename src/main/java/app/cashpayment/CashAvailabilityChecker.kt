/*
 * Declares a reactive check of whether a given user may use cash.
 */
package app.cashpayment

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface CashAvailabilityChecker {
    fun canUseCash(user: DomainUser): r_2<Boolean>
}
