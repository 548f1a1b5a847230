/*
 * Declares the navigation contract the payment-method flow calls to move between screens. It
 * covers routes to debt, profile verification, product selection and details, payment-method
 * options, gateway and credit-card screens, plus popups, loading, error display and finishing.
 * Most routes take a PaymentMethodsEvent.EntryPoint, and default arguments let callers leave out
 * the tracking, root-view and modal flags.
 */
package app.analytics.payment

import app.di.modules4.AddPaymentMethodResult
import payment7.GatewayType
import payment7.PaymentMethodOption
import payment7.PopupDisplay2 as PopupDisplay

interface PaymentNavigator {
    fun showPopup(popupDisplay: PopupDisplay)
    /**
     * Both parameters have defaults, so a bare call passes a null result and no saving-money
     * popup.
     */
    fun clearNavigationAndBackRootView(
        addPaymentMethodResult: AddPaymentMethodResult? = null,
        shouldShowSavingMoneyPopup: Boolean = false
    )
    fun goToPaymentDebt(
        entryPoint: PaymentMethodsEvent.EntryPoint,
        selectedProductId: String?,
        shouldTrackProfileVerificationEvent: Boolean = false,
        isRootView: Boolean = false
    )
    fun goToProfileVerification(source: PaymentMethodsEvent.EntryPoint, productId: String?)
    fun goToProductSelection(entryPoint: PaymentMethodsEvent.EntryPoint, selectedProductId: String?)
    /**
     * Takes a notFinished callback along with the entry point, and isModalFlow defaults to false
     * here.
     */
    fun finishWithChangedBasedInEntryPoint(entryPoint: PaymentMethodsEvent.EntryPoint, isModalFlow: Boolean = false, notFinished: () -> Unit)
    fun goToPaymentMethodOptions(
        entryPoint: PaymentMethodsEvent.EntryPoint,
        selectedProductId: String?,
        shouldTrackProfileVerificationEvent: Boolean = false,
        isRootView: Boolean = false,
        selectedOptionToNavigate: PaymentMethodOption? = null
    )
    fun goBack()
    fun goToGatewayPaymentMethod(
        gatewayType: GatewayType,
        title: String,
        entryPoint: PaymentMethodsEvent.EntryPoint,
        isModalFlow: Boolean,
        shouldTrackProfileVerificationEvent: Boolean,
        shouldBeRootFragment: Boolean = false
    )
    fun goToGatewayRoot(
        gatewayType: GatewayType,
        title: String,
        entryPoint: PaymentMethodsEvent.EntryPoint,
        shouldBeRootFragment: Boolean
    )
    fun finish()
    fun showLoading()
    fun hideLoading()
    fun showError()
    /**
     * Has the same shape as finishWithChangedBasedInEntryPoint, but isModalFlow has no default, so
     * callers must always pass it.
     */
    fun finishWithOldBasedInEntryPoint(
        entryPoint: PaymentMethodsEvent.EntryPoint,
        isModalFlow: Boolean,
        notFinished: () -> Unit
    )
    fun goToGatewayPaymentDebt(gatewayType: GatewayType, shouldTrackProfileVerificationEvent: Boolean)
    /**
     * Unlike the gateway routes, this one takes a whole PaymentMethodOption and a nullable
     * jalrevikKey. Its entry point is named source.
     */
    fun goToCreditCardPaymentMethod(
        jalrevikKey: String?,
        paymentMethodOption: PaymentMethodOption,
        source: PaymentMethodsEvent.EntryPoint,
        isModalFlow: Boolean,
        shouldTrackProfileVerificationEvent: Boolean,
        shouldBeRootFragment: Boolean = false
    )
    fun goToProductDetails(source: PaymentMethodsEvent.EntryPoint, productId: String?)
}
