package payment3

import app.user3.UserRepository
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import payment.method.PaymentMethodRepository

/**
 * The method chosen on this device for the current user; without one, the user's own method.
 */
class PaymentMethodResolver(
    private val localPaymentMethodResource: PaymentMethodRepository,
    private val userResource: UserRepository
) : PaymentMethodProvider {

    override fun execute(): PaymentMethodInfo? =
        localPaymentMethodResource.getLocalPaymentMethod()
            ?: userResource.getCurrentUserFiltered().userPaymentMethod
}
