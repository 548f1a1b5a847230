/*
 * Runs the add-payment-method flow. On attach it pops the gateway type and entry point, shows the
 * uploading state, and fetches the method from the provider. A fetched result moves the screen to
 * success, and after a three-second timer it checks loyalty eligibility and navigates back with an
 * Added result. A fetch error shows the error state, whose button closes the flow as Cancelled.
 * The current config field records which state is showing, so back presses can be blocked or
 * routed. Fetch and eligibility subscriptions sit in a bag disposed when the presenter is
 * destroyed, while timers go to the disposables cleared on back press.
 */
package app.addmethod

import analytics2.AnalyticsTracker
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentMethodsEvent.EntryPoint
import app.analytics.payment.PaymentNavigator
import app.di.modules4.AddPaymentMethodResult
import app.disposal.DisposeBag
import app.disposal.addTo
import app.imageloader.TextWrapper
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.presentation.base.BasePresenter
import app.util.TimerFactory
import com.cydaza.rider.R
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.presentation.payment.method.ResultConfig
import payment7.GatewayType
import payment.gateway2.PaymentMethodProvider
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider
import scheduling.applySchedulersSingle
import viewstate.ViewStateLookup
import java.util.concurrent.TimeUnit

class AddPaymentMethodPresenter(
    private val addPaymentMethod: PaymentMethodProvider,
    private val navigator: PaymentNavigator,
    private val viewStateLoader: ViewStateLookup,
    private val timeMachine: TimerFactory,
    private val analyticsService: AnalyticsTracker,
    private val isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
    private val threadScheduler: SchedulerProvider
) : BasePresenter<PaymentMethodView>() {

    /**
     * Both are set from the popped view state in onViewAttached, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gatewayType: GatewayType
    private lateinit var entryPoint: EntryPoint

    /**
     * Holds the fetch and eligibility subscriptions, and is disposed only in onDestroyPresenter.
     */
    private val subscriptions = DisposeBag()

    private val loadingConfig by lazy { createLoadingConfig() }
    private val successConfig by lazy { createSuccessConfig() }
    private val errorConfig = ResultConfig.ErrorConfig(
        R.drawable.il_error_credit,
        TextWrapper(R.string.payments_add_payment_method_error),
        null,
        mainButtonConfig = ResultConfig.ButtonConfig(
            TextWrapper(R.string.payments_add_card_error_button),
            { closeFlow() }
        )
    )
    /**
     * Starts as the loading config, which also forces the lazy loading config during construction.
     */
    private var currentConfig: ResultConfig = loadingConfig

    override fun onViewAttached() {
        super.onViewAttached()

        // The !! throws NullPointerException if no AddMethodViewState was pushed for
        // PaymentMethodView before attach.
        val viewState = viewStateLoader.popViewState<AddMethodViewState>(PaymentMethodView::class)!!
        gatewayType = viewState.gatewayType
        entryPoint = viewState.entryPoint

        // Uploading is shown before the fetch starts, so currentConfig blocks back presses while
        // the fetch runs.
        showUploadingState()
        gatewayType.loadViewState()
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        subscriptions.dispose()
    }

    /**
     * Returns true when the press was handled by navigating, while uploading and any other config
     * return false.
     */
    fun handleBackPress(): Boolean {
        return when (currentConfig) {
            is ResultConfig.UploadingConfig -> false // back press is blocked while uploading
            is ResultConfig.ErrorConfig -> {
                disposables.dispose()
                closeFlow()
                true
            }

            is ResultConfig.SuccessConfig -> {
                // Clearing disposables cancels the pending three-second timer, so the eligibility
                // check and navigation run once, from handleCancel.
                disposables.dispose()
                handleCancel()
                true
            }

            else -> false
        }
    }

    private fun showUploadingState() {
        currentConfig = loadingConfig
        view?.showUploading(loadingConfig)
        analyticsService.track(PaymentMethodsEvent.PaymentMethodsAddingViewEvent(gatewayType.value))
    }

    fun handleCancel() {
        checkEligibilityAndProceed()
    }

    /**
     * Each emission shows success and starts its own delayed eligibility check, and an error shows
     * the error state instead.
     */
    private fun GatewayType.loadViewState() {
        addPaymentMethod
            .fetchPaymentMethod(this)
            .subscribeBy(
                onError = { showErrorState() },
                onNext = {
                    showSuccessState()
                    scheduleDelay { checkEligibilityAndProceed() }
                }
            )
            .addTo(subscriptions)
    }

    private fun closeFlow() {
        analyticsService.track(
            PaymentMethodsEvent.PaymentMethodsAddFailTapEvent(
                PaymentMethodsEvent.PaymentMethodsAddFailTapEvent.PaymentMethodsAddFailButton.BACK
            )
        )
        navigator.clearNavigationAndBackRootView(
            AddPaymentMethodResult.Cancelled
        )
    }

    /**
     * Fires once after 3000 ms and swallows timer errors. The timer goes into disposables so that
     * handleBackPress can cancel it.
     */
    private fun scheduleDelay(afterSuccessTime: () -> Unit) {
        timeMachine
            .timerOnScheduler(3000L, TimeUnit.MILLISECONDS)
            .subscribeBy(onError = {}, onNext = { afterSuccessTime() })
            .addTo(disposables)
    }

    private fun checkEligibilityAndProceed() {
        // A failed lookup becomes false, so navigation still happens, just without the banner
        // flag.
        val eligibilityObservable = observeEligibility(entryPoint).onErrorReturnItem(false)
        eligibilityObservable.applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = {},
                onSuccess = { rewiredWithBanner ->
                    navigator.finishWithChangedBasedInEntryPoint(entryPoint) {
                        navigator.clearNavigationAndBackRootView(
                            AddPaymentMethodResult.Added,
                            rewiredWithBanner
                        )
                    }
                }
            )
            .addTo(subscriptions)
    }

    private fun showSuccessState() {
        currentConfig = successConfig
        view?.showSuccess(successConfig)
        analyticsService.track(
            PaymentMethodsEvent.PaymentMethodsAddSuccessViewEvent(
                gatewayType.value,
                entryPoint
            )
        )
    }

    private fun showErrorState() {
        currentConfig = errorConfig
        view?.showError(errorConfig)
        analyticsService.track(PaymentMethodsEvent.PaymentMethodsAddFailViewEvent(gatewayType.value))
    }

    private fun observeEligibility(entryPoint: EntryPoint) =
        isLoyaltyBenefitEnabled.isBenefitEnabled(LoyaltyBenefit.ALLIANCES)
            .map {
                // For example, ALLIANCES enabled with entry MENU gives true, while any other entry
                // point, or a disabled benefit, gives false.
                it && (entryPoint == EntryPoint.MENU || entryPoint == EntryPoint.DEEPLINK_EXTRA_CHALLENGE)
            }

    private fun createLoadingConfig() = ResultConfig.UploadingConfig(
        TextWrapper(R.string.payments_add_status_title),
        TextWrapper(R.string.payments_add_status_subtitle)
    )

    private fun createSuccessConfig() = ResultConfig.SuccessConfig(
        R.drawable.ic_creditcard_success,
        TextWrapper(R.string.payments_add_payment_method_success)
    )

}
