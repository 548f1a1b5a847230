/*
 * Contract streaming PaymentDebtInfo wrapped in Optional, so absence arrives as an emitted value.
 */
package account

import com.cydaza.rider.domain.payment.PaymentDebtInfo
import java.util.Optional
import io.reactivex.Observable as r_2

interface PaymentDebtInfoQuery {

    fun execute(): r_2<Optional<PaymentDebtInfo>>
}
