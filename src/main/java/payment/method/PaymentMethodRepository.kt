/*
 * Gathers payment-method operations in one class by delegating to its collaborators. The payment
 * method API lists, reads and removes methods, and the options API returns options. The gateway
 * repository fetches tokens and gateway methods and confirms agreements, while the local store
 * keeps a method per user. Only the list call changes the data, by marking Apple Pay methods as
 * unsupported. Every local-store call is keyed by the current user's id, read from the user
 * repository on each call.
 */
package payment.method

import app.user3.UserRepository
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import payment.gateway2.PaymentGatewayRepository
import payment7.GatewayType
import payment7.PaymentMethodFilter
import payment7.PaymentMethodOptionsResult
import payment8.PaymentMethod2
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class PaymentMethodRepository(
    private val paymentApi: PaymentMethodApi,
    private val paymentMethodOptionsApi: PaymentMethodOptionsApi,
    private val addPaymentApi: PaymentGatewayRepository,
    private val localPaymentMethodDataSource: LocalPaymentMethodStore,
    private val userResource: UserRepository
) {
    fun getAvailablePaymentMethods(usecase: String?): r_2<List<PaymentMethod2>> = paymentApi.getPaymentMethods(usecase).map(::markUnsupported)
    /**
     * Copies each Apple Pay entry with state UNSUPPORTED, which isUnavailable counts as
     * unavailable. The list keeps its order and size, and other entries are returned as they are.
     */
    private fun markUnsupported(paymentMethods: List<PaymentMethod2>) =
            paymentMethods.map {
                when {
                    it.isApplePay -> it.copy(state = PaymentMethodStatus.UNSUPPORTED)
                    else -> it
                }
            }
    fun getPaymentMethod(id: String): r_2<PaymentMethod2> = paymentApi.getPaymentMethod(id)
    fun removePayment(paymentId: String): b_2 = paymentApi.removePayment(paymentId)

    fun getGatewayToken(gateway: String): a0_2<String> = addPaymentApi.fetchGatewayToken(gateway)

    fun fetchGatewayPaymentMethod(gatewayType: GatewayType) = addPaymentApi.fetchPaymentMethod(gatewayType)
    fun addPaymentMethod(code: String, gateway: String, anchor: String, agreementId: String) = addPaymentApi.confirmAgreement(code, gateway, anchor, agreementId)

    /**
     * The user id is read at call time, so saving, reading and deleting act on whoever is the
     * current user at that moment.
     */
    fun saveLocalPaymentMethod(paymentMethodInfo: PaymentMethodInfo) =
            localPaymentMethodDataSource.savePaymentMethod(paymentMethodInfo, userResource.getCurrentUserFiltered().id)

    fun getLocalPaymentMethod() = localPaymentMethodDataSource.getPaymentMethod(userResource.getCurrentUserFiltered().id)

    fun removeLocalPaymentMethod() = localPaymentMethodDataSource.deletePaymentMethod(userResource.getCurrentUserFiltered().id)

    fun getPaymentMethodOptions(productId: String?, filter: PaymentMethodFilter): r_2<PaymentMethodOptionsResult> =
            paymentMethodOptionsApi.getPaymentMethodOptions(productId, filter)
}
