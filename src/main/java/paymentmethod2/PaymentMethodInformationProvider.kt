/*
 * Builds payment method information for the current user: execute loads the filtered current user
 * from the repository and passes it to toPaymentMethodInformation, which copies the payment method
 * and the add permission and turns a missing method count into zero.
 */
package paymentmethod2

import com.cydaza.rider.domain.payment.PaymentMethodInformation
import com.cydaza.rider.domain.user.DomainUser
import app.user3.UserRepository

class PaymentMethodInformationProvider(private val userResource: UserRepository)
    : PaymentMethodInformationGateway {
    override fun execute(): PaymentMethodInformation {
        val user = userResource.getCurrentUserFiltered()
        return toPaymentMethodInformation(user)
    }

    override fun toPaymentMethodInformation(user: DomainUser): PaymentMethodInformation {
        val userPaymentMethod = user.userPaymentMethod
        val canAddPaymentMethod = user.canAddPaymentMethod
        val paymentMethodsCount = user.paymentMethodsCount ?: 0
        return PaymentMethodInformation(paymentMethod = userPaymentMethod, userCanAddPaymentMethod = canAddPaymentMethod, userPaymentMethodsCount = paymentMethodsCount)
    }

}
