/*
 * Contract for building payment method information, either from a given user or, through execute,
 * from a user the implementation chooses.
 */
package paymentmethod2

import com.cydaza.rider.domain.payment.PaymentMethodInformation
import com.cydaza.rider.domain.user.DomainUser

interface PaymentMethodInformationGateway {
    fun toPaymentMethodInformation(user: DomainUser): PaymentMethodInformation
    fun execute(): PaymentMethodInformation
}
