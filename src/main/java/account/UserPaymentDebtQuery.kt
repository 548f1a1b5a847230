/*
 * Emits the current user's payment debt info, taken from the filtered current user when it has one
 * and otherwise from a fresh fetch.
 */
package account

import app.user3.UserRepository
import app.util.toOptional
import com.cydaza.rider.domain.payment.PaymentDebtInfo
import java.util.Optional
import io.reactivex.Observable as r_2

class UserPaymentDebtQuery(
    private val userResource: UserRepository
) : PaymentDebtInfoQuery {

    override fun execute(): r_2<Optional<PaymentDebtInfo>> =
        if (userResource.getCurrentUserFiltered().paymentDebtInfo != null) {
            r_2.just(userResource.getCurrentUserFiltered().paymentDebtInfo.toOptional())
        } else {
            // This path runs whenever the current user's debt info is null, so a user without debt
            // info is fetched again on every call.
            userResource.fetchUser().map { it.paymentDebtInfo.toOptional() }
        }
}
