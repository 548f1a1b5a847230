/*
 * Implements PaymentMethodApi over the API definition, mapping response models to domain
 * PaymentMethod values. getPaymentMethods marks the method whose id equals selectedPaymentMethod
 * as current. getPaymentMethod turns any error into a ResourceError.MessageError.
 */
package app.paymentmethod

import com.cydaza.rider.data.extension.parseErrorBody
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition
import payment.method.PaymentMethodApi
import payment.method.ResourceError
import payment2.PaymentDebtPostApiModel
import payment8.PaymentMethod
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class PaymentMethodRepository(private val api: PaymentMethodApiDefinition) : PaymentMethodApi {

    override fun removePayment(paymentId: String): b_2 {
        return api.payCurrentDebt(PaymentDebtPostApiModel(paymentId))
    }

    override fun getPaymentMethod(identifier: String): r_2<PaymentMethod> = api.deletePaymentMethod(identifier)
        .map { it.model.paymentMethod.toDomain() }
        .onErrorResumeNext { throwable: Throwable ->
            toPaymentMethodError(throwable)
        }

    override fun getPaymentMethods(usecase: String?): r_2<List<PaymentMethod>> =
        api.getPaymentMethods(usecase).map { it.model.mapToDomain() }

    private fun PaymentMethodsApiModel.mapToDomain(): List<PaymentMethod> =
        paymentMethods.map { it.toDomain(it.id == selectedPaymentMethod) }

    /**
     * Every throwable, whatever its type, becomes an error Observable carrying the parsed body's
     * message, or a null message when no body could be parsed.
     */
    private fun toPaymentMethodError(throwable: Throwable): r_2<PaymentMethod> {
        val parseErrorBody = throwable.parseErrorBody()
        return when (throwable) {
            else -> r_2.error(ResourceError.MessageError(parseErrorBody?.message))
        }
    }
}
