/*
 * Contract for switching the user's current payment method, emitting the resulting user.
 */
package app.payment

import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.rxjava3.core.Observable

interface PaymentMethodUpdateUseCase {
    fun updatePaymentMethod(newPaymentMethod: PaymentMethodInfo): Observable<DomainUser>
}
