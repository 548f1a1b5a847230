/*
 * Chooses the first payment screen when PaymentView attaches. onViewAttached pops the stored
 * PaymentViewState, copies its fields and tracks an onboarding display step if asked to, then
 * calls navigateNext. navigateNext checks the forced flags together with the current user's
 * payment-method and debt status. Each path calls the navigator with isRootView set to true.
 */
package app.analytics.payment

import account.CurrentUserRepository
import app.presentation.base.BasePresenter2 as BasePresenter
import viewstate.ViewStateLookup
import com.cydaza.rider.domain.user.DomainUser
import app.analytics.payment.PaymentMethodsEvent.EntryPoint
import payment7.PaymentMethodOption
import profileverification.ProfileVerificationEventHandler
import profileverification.VerificationStep
import scheduling.SchedulerProvider

class PaymentPresenter(
    private val navigator: PaymentNavigator,
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val viewStateLoader: ViewStateLookup,
    trackProfileVerificationEventUseCase: ProfileVerificationEventHandler,
    override val threadScheduler: SchedulerProvider
) : BasePresenter<PaymentView>(), VerificationTrackingStep {

    /**
     * These fields are set only from a popped state. If none is found, the values from the
     * previous attach remain, starting from the MENU source and false flags.
     */
    private var productId: String? = null
    private var shouldJumpToAddPaymentMethod: Boolean = false
    private var shouldJumpToDebt: Boolean = false
    private var isTrackingVerification: Boolean = false
    private var paymentOptionToNavigate: PaymentMethodOption? = null

    override val trackVerificationUseCase: ProfileVerificationEventHandler = trackProfileVerificationEventUseCase

    private var source: EntryPoint = EntryPoint.MENU

    private val currentUser: DomainUser get() = getCurrentUserUseCase.getCurrentUser()

    override fun onViewAttached() {
        (viewStateLoader.popViewState<PaymentViewState>(PaymentView::class))?.let {
            source = it.source
            productId = it.productId
            paymentOptionToNavigate = it.paymentOption
            shouldJumpToAddPaymentMethod = it.shouldJumpToAddPaymentMethodDirectly
            shouldJumpToDebt = it.shouldJumpToDebtDirectly
            isTrackingVerification = it.shouldTrackProfileVerificationEvent

            if (isTrackingVerification) {
                trackStep(VerificationStep(VerificationStep.VerificationStepName.ONBOARDING, VerificationStep.VerificationStepType.DISPLAY), isTrackingVerification)
            }
        }

        navigateNext()
    }

    /**
     * True when the state forces the add-method screen, or when the user has no payment method.
     */
    fun needsPaymentMethod(): Boolean = shouldJumpToAddPaymentMethod || !currentUser.hasPaymentMethod
    fun hasDebt(): Boolean = currentUser.shouldShowDebt
    /**
     * Example: with shouldJumpToDebt false, a user who has no method but has debt goes to the debt
     * screen. Without debt, the same user gets the options selector. A user with a method and no
     * forcing flags gets product selection.
     */
    fun navigateNext() {
        if (shouldJumpToDebt || (needsPaymentMethod() && hasDebt())) navigator.goToPaymentDebt(source, productId, isTrackingVerification, true)
        else if (needsPaymentMethod() && !hasDebt()) {
            // The option is consumed once, so a later navigateNext without a fresh state passes
            // null.
            val paymentOption = paymentOptionToNavigate
            paymentOptionToNavigate = null
            navigator.goToPaymentMethodOptions(source, productId, isTrackingVerification, true, paymentOption)
        }  else navigator.goToProductSelection(source, productId)
    }
}
