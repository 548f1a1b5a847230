/*
 * Runs the screen for paying an outstanding debt. On attach it restores the entry point and modal
 * flag from saved view state, tracks a screen view, and loads the debt amount and the user's
 * debt-eligible payment methods; when there are no saved methods it loads the catalog of options
 * that can be added instead. Picking a saved method charges the debt and shows processing, then
 * either success, which navigates away after three seconds, or an error with retry and not-now
 * buttons. Picking an option routes by gateway type to card entry or to a gateway screen. Later
 * navigation reads the fields set in onViewAttached.
 */
package app.payment.debt

import account.CurrentUserRepository
import account.PaymentDebtInfoQuery
import analytics2.AnalyticsTracker
import com.cydaza.rider.R
import com.cydaza.rider.presentation.payment.method.ResultConfig
import payment6.PaymentSource
import app.disposal.DisposeBag
import disposal.addTo
import logging.loggerOf
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentNavigator
import payment8.PaymentMethod
import payment8.PaymentMethodsRepository
import payment8.PaymentMethodFilter as UserPaymentMethodFilter
import app.payment.debt.PaymentMethod as UserPaymentMethodItem
import app.payment.debt.PaymentMethodOption as PaymentMethodOptionUiItem
import payment7.GatewayAvailabilityProvider
import payment7.GatewayType
import payment7.PaymentMethodFilter
import payment7.PaymentMethodOption
import payment7.PaymentMethodSource
import app.presentation.base.BasePresenter2
import app.di.modules4.AddPaymentMethodResult
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import payment.selector.LoadingPlaceholder
import subscribers.subscribeBy
import subscribers.subscribeCompletable
import app.imageloader.TextWrapper
import app.util.TimerFactory
import app.util.foldOptional
import viewstate.ViewStateLookup
import java.util.concurrent.TimeUnit

class PaymentDebtPresenter(
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val getUserDebtUseCase: PaymentDebtInfoQuery,
    private val getPaymentMethodOptions: PaymentMethodSource,
    private val getPaymentMethodsUseCase: PaymentMethodsRepository,
    private val payCurrentDebtUseCase: PaymentSource,
    private val paymentNavigator: PaymentNavigator,
    private val analyticsService: AnalyticsTracker,
    private val timeMachine: TimerFactory,
    private val viewStateLoader: ViewStateLookup,
    private val isExternalGatewayAvailable: GatewayAvailabilityProvider,
    private val threadScheduler: SchedulerProvider
) : BasePresenter2<PaymentDebtView>() {
    companion object

    /**
     * Bag used only by the two list loaders, so disposing it cancels list loading without touching
     * debt, payment, timer or navigation subscriptions, which go into the base disposables.
     */
    private val disposables3 = DisposeBag()

    /**
     * Copied from the popped view state's shouldTrackProfileVerificationEvent and false if no
     * state was ever restored; handleOption forwards it as shouldTrackProfileVerificationEvent,
     * and the card route receives it as isModalFlow.
     */
    private var isModal = false
    /**
     * Stays MENU unless saved view state supplies a source; it feeds the screen-view event and
     * every navigator call that takes an entry point.
     */
    private var currentEntryPoint: PaymentMethodsEvent.EntryPoint = PaymentMethodsEvent.EntryPoint.MENU

    override fun onViewAttached() {
        // The state is popped, so a later attach with nothing saved leaves both fields as they
        // were rather than resetting them.
        viewStateLoader.popViewState<PaymentDebtViewState>(PaymentDebtView::class)?.let {
            it as PaymentDebtViewState
            currentEntryPoint = it.source
            isModal = it.shouldTrackProfileVerificationEvent
        }
        // Must run after the restore above, so the event carries the restored entry point and not
        // the MENU default.
        trackScreenView()
        loadUserPaymentMethods()
        loadUserDebt()
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        // disposables3 is owned by this class, so it is disposed here after the base teardown.
        disposables3.dispose()
    }

    fun onPaymentMethodOptionSelected(option: PaymentMethodOption) {
        // Card gateway goes straight to card entry; the listed external gateways first need an
        // availability check.
        when (option.gatewayType) {
            GatewayType.JALREVIK -> {
                // shouldTrackProfileVerificationEvent receives whether a view is currently attached.
                paymentNavigator.goToCreditCardPaymentMethod(option.key, option, currentEntryPoint, shouldTrackProfileVerificationEvent = view != null, isModalFlow = isModal)
            }
            GatewayType.ONECLICK, GatewayType.PAYPAL, GatewayType.CYDAZA_WALLET, GatewayType.RAKUTEN,
            GatewayType.MERCADOPAGO_ARGENTINA, GatewayType.MERCADOPAGO_URUGUAY, GatewayType.MERCADOPAGO_CHILE, GatewayType.PAYPAL_BRAZIL -> {
                // The third argument fills handleOption's isModalFlow parameter with whether a
                // view is attached, not with isModal.
                handleOption(option, currentEntryPoint, view != null)
            }
            // Selecting one of these gateway types does nothing on this screen.
            GatewayType.CASH, GatewayType.POS, GatewayType.AS_WALLET, GatewayType.GPAY, GatewayType.APPLEPAY -> {
            }
        }
    }

    fun handleOption(option: PaymentMethodOption, entryPoint: PaymentMethodsEvent.EntryPoint, isModalFlow: Boolean) {
        // When the gateway reports it is available, the user goes to pay the debt through it
        // directly; otherwise they go to add that gateway as a payment method. A failed check is
        // only logged and no navigation happens.
        isExternalGatewayAvailable.isGatewayAvailable(option.gatewayType)
            .applySchedulersSingle(threadScheduler)
            .subscribe({ isExternalGatewayAvailable ->
                if (isExternalGatewayAvailable) {
                    paymentNavigator.goToGatewayPaymentDebt(option.gatewayType, shouldTrackProfileVerificationEvent = isModal)
                } else {
                    paymentNavigator.goToGatewayPaymentMethod(option.gatewayType, option.title, entryPoint, isModalFlow, shouldTrackProfileVerificationEvent = isModal)
                }
            }, { loggerOf(this).info("Error checking gateway availability") })
            .addTo(disposables)
    }

    fun loadPaymentMethodOptions() {
        // Placeholders are shown before the bag is cleared, so the list never sits blank while
        // options load.
        showLoading()
        disposables3.dispose()
        // Requests options with the DEBT filter and null as the first argument. On error the
        // placeholders are hidden; on success the options are both rendered and tracked.
        getPaymentMethodOptions.getPaymentMethods(null, PaymentMethodFilter.DEBT)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { view?.hideLoading() },
                onSuccess = {
                    showPaymentMethodOptions(it.options)
                    trackPaymentMethodOptions(it.options)
                }
            )
            .addTo(disposables3)
    }

    fun loadUserPaymentMethods() {
        showLoading()
        disposables3.dispose()
        getPaymentMethodsUseCase.getPaymentMethodsDeprecated(UserPaymentMethodFilter.DEBT)
            .subscribeBy(
                onError = { view?.hideLoading() },
                onSuccess = {
                    if (it.isEmpty()) {
                        // No saved method can pay the debt, so the screen falls back to the
                        // options the user could add.
                        loadPaymentMethodOptions()
                    } else {
                        // For example, two saved methods render as three rows, because the add
                        // entry is appended.
                        showUserPaymentMethods(it)
                        trackUserPaymentMethods(it)
                    }
                }
            )
            .addTo(disposables3)
    }

    fun loadUserDebt() {
        // An empty result is only logged and the view gets no debt summary; loading errors are
        // also only logged.
        getUserDebtUseCase.execute()
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).info("Error loading user debt") },
                onSuccess = { maybeUserDebt ->
                    maybeUserDebt.foldOptional(
                        ifEmpty = { loggerOf(this).debug("No debt, no sense being here") },
                        ifPresent = { view?.showDebt(it) }
                    )
                }
            )
            .addTo(disposables)
    }

    private fun showLoading() {
        // Two placeholder rows stand in for the list until real items replace them.
        view?.showLoading(listOf(LoadingPlaceholder, LoadingPlaceholder))
    }

    fun showPaymentMethodOptions(paymentMethodOptions: List<PaymentMethodOption>) {
        val items = mutableListOf<PaymentMethodItem>()
        items.addAll(paymentMethodOptions.toPaymentMethodOptionItems())
        view?.showPaymentMethodOptions(items)
    }

    fun showUserPaymentMethods(paymentMethods: List<PaymentMethod>) {
        val items = mutableListOf<PaymentMethodItem>()
        items.addAll(paymentMethods.toPaymentMethodItems())
        // Always last, so the user list is never empty and the add action sits below the saved
        // methods.
        items.add(AddPaymentMethodItem)
        view?.showUserPaymentMethods(items)
    }

    fun trackUserPaymentMethods(userPaymentMethods: List<PaymentMethod>) {
        // Only the gateway type values are sent, one per method, in list order.
        analyticsService.track(PaymentMethodsEvent.PendingPaymentMethodsLoadedEvent(userPaymentMethods.map { it.gatewayType.value }))
    }

    fun trackPaymentMethodOptions(paymentMethodOptions: List<PaymentMethodOption>) {
        analyticsService.track(PaymentMethodsEvent.PendingPaymentOptionsLoadedEvent(paymentMethodOptions.map { it.gatewayType.value }))
    }

    private fun trackScreenView() {
        analyticsService.track(PaymentMethodsEvent.PendingPaymentScreenViewEvent(currentEntryPoint))
    }

    fun loadCurrentUser() {
        // Refreshes the current user after a successful payment; both outcomes are only logged and
        // the result is not used here.
        getCurrentUserUseCase.fetchUser()
            .subscribeBy(
                onError = { loggerOf(this).info("User updated") },
                onSuccess = { loggerOf(this).info("User updated") }
            )
            .addTo(disposables)
    }

    /**
     * Wraps each domain method in the screen's list item type, which the selection handler later
     * unwraps through its method property.
     */
    fun List<PaymentMethod>.toPaymentMethodItems() = map { UserPaymentMethodItem(it) }

    fun List<PaymentMethodOption>.toPaymentMethodOptionItems() = map { PaymentMethodOptionUiItem(it) }

    fun onPaymentMethodOptionClicked(paymentMethodOption: PaymentMethodOptionUiItem) {
        // Tracks the tap before routing, so the event is sent even when the chosen gateway type
        // does nothing.
        analyticsService.track(PaymentMethodsEvent.PendingPaymentOptionsTapEvent(paymentMethodOption.method.gatewayType.value))
        onPaymentMethodOptionSelected(paymentMethodOption.method)
    }

    fun onPaymentMethodSelected(paymentMethod: UserPaymentMethodItem) {
        analyticsService.track(PaymentMethodsEvent.PendingPaymentMethodSelectedEvent(paymentMethod.method.gatewayType.value))
        // Processing is shown before the payment request starts, and it stays on screen until the
        // success or error state replaces it.
        showPayLoading()
        // Charges the debt with the chosen method's id. On completion the user is refreshed and
        // then success is shown; any failure shows the error state.
        payCurrentDebtUseCase.createPayment(paymentMethod.method.id)
            .subscribeCompletable(
                onError = { showPayError() },
                onComplete = {
                    loadCurrentUser()
                    showPaySuccess()
                }
            )
            .addTo(disposables)
    }

    fun showPayLoading() {
        // Hides any current processing state first, so repeated payments do not stack processing
        // screens.
        view?.hideProcessing()
        view?.showProcessing(
            ResultConfig.UploadingConfig(
                title = TextWrapper(R.string.payments_paying_debt_title),
                subtitle = TextWrapper(R.string.payments_paying_debt_subtitle)
            )
        )
    }

    fun showPaySuccess() {
        analyticsService.track(PaymentMethodsEvent.PendingPaymentSuccessEvent)
        view?.showSuccessState(
            ResultConfig.SuccessConfig(
                iconRes = R.drawable.ic_creditcard_success,
                title = TextWrapper(R.string.payments_paying_debt_success_title),
                subtitle = TextWrapper(R.string.payments_paying_debt_success_subtitle)
            )
        )

        // After three seconds the screen leaves through the same path as the error's not-now
        // button.
        timeMachine.timerOnScheduler(3, TimeUnit.SECONDS)
            .subscribe { navigateAfterPay() }
            .addTo(disposables)
    }

    fun showPayError() {
        // Retry tracks a tap and hides the success and content views, leaving the user on this
        // screen to try again. Not-now tracks a tap and leaves through the same after-payment
        // navigation used on success.
        view?.showError(
            errorConfig = ResultConfig.ErrorConfig(
                iconRes = R.drawable.il_error_credit,
                title = TextWrapper(R.string.payments_paying_debt_error_title),
                subtitle = TextWrapper(R.string.payments_paying_debt_error_subtitle),
                mainButtonConfig = ResultConfig.ButtonConfig(
                    text = TextWrapper(R.string.payments_paying_debt_error_main_button),
                    action = {
                        analyticsService.track(PaymentMethodsEvent.PendingPaymentErrorRetryTapEvent)
                        view?.hideSuccess()
                        view?.hideContent()
                    }
                ),
                secondaryButtonConfig = ResultConfig.ButtonConfig(
                    text = TextWrapper(R.string.payments_paying_debt_error_secondary_button),
                    action = {
                        analyticsService.track(PaymentMethodsEvent.PendingPaymentErrorNotNowTapEvent)
                        navigateAfterPay()
                    }
                )
            )
        )
    }

    fun onPayDebtRequested() {
        showLoading()
        // Passes whether a view is attached; the lambda given to the navigator clears navigation
        // back to the root view with a Cancelled result.
        paymentNavigator.finishWithChangedBasedInEntryPoint(currentEntryPoint, view != null) {
            paymentNavigator.clearNavigationAndBackRootView(AddPaymentMethodResult.Cancelled)
        }
    }

    fun reloadUserPaymentMethods() {
        // Starts a fresh load of saved methods, which may fall back to the option catalog.
        loadUserPaymentMethods()
        view?.showLoaded()
    }

    fun retryLoading() {
        showLoading()
        // Retry reloads the option catalog directly and does not first look for saved methods.
        loadPaymentMethodOptions()
    }

    fun navigateAfterPay() {
        // Always passes true; the navigator is given showError as the lambda to run.
        paymentNavigator.finishWithOldBasedInEntryPoint(currentEntryPoint, true) {
            paymentNavigator.showError()
        }
    }
}
