package unnamed

import com.cydaza.rider.domain.payment.list.PaymentMethod
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileEvent
import payment8.PaymentMethodFilter

/**
 * How the payment profile was opened: from checkout (choosing what to pay a product with) or from
 * anywhere else (managing the rider's payment methods and discounts).
 */
enum class ProfileMode {
    DEFAULT,
    CHECKOUT
}

/**
 * A discount picked on the discounts screen (its id, when the screen returned one).
 */
data class DiscountSelected(val discountId: String?) : PaymentProfileEvent

/**
 * The screens the payment profile module moves between; the view models ask it, the activity's
 * ActivityPaymentNavigator does it.
 */
interface PaymentNavigator {
    fun openDiscounts(entrypoint: PaymentProfileEntrypoint)

    fun openPaymentMethodDetails(paymentMethod: PaymentMethod)

    fun openPaymentMethodSelector(entrypoint: PaymentProfileEntrypoint, productId: String?, filter: PaymentMethodFilter)

    fun openDiscountDetails(discountId: String, discountType: DiscountType, entrypoint: PaymentProfileEntrypoint)

    fun showAddVoucherDirectly(code: String?, isAutoClaim: Boolean, entrypoint: PaymentProfileEntrypoint)

    /**
     * Closes the current screen; with [resultOk] its caller gets RESULT_OK and, when given, the
     * discount id under "extra_discount_id".
     */
    fun close(resultOk: Boolean, discountId: String? = null)
}

/** The payment profile screen's view model factory, under the name its activity injects. */
typealias PaymentProfileViewModelFactory = app.viewmodel.RiderViewModelFactory
