/*
 * Drives a payment method selection screen. On attach it restores a stored view state, then either
 * jumps straight to a preselected option or loads the options together with a loyalty navigation
 * target and hands them to subclass hooks. Selecting an option routes by gateway type: card entry,
 * a gateway root, an external gateway flow gated by an availability check, or a pending AS_WALLET
 * state that completes later. Subclasses supply the gateway filter and the rendering hooks; the
 * fragment forwards clicks, retries and activity results.
 */
package payment.selector.base

import app.analytics.payment.PaymentMethodsEvent.EntryPoint
import app.analytics.payment.PaymentNavigator
import app.disposal.DisposeBag
import app.disposal.addTo
import app.di.modules4.AddPaymentMethodResult
import app.loyalty.navigation.LoyaltyNavigator
import app.loyalty4.AlliancesNavigationSource
import app.payment.debt.PaymentDebtView
import app.presentation.base.BasePresenter2
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import loyalty4.LoyaltyAction
import payment.selector.PaymentMethodOptionUiModel
import payment7.GatewayAvailabilityProvider
import payment7.GatewayType.*
import payment7.PaymentMethodFilter
import payment7.PaymentMethodOption
import payment7.PaymentMethodOptionsResult
import payment7.PaymentMethodSource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import viewstate.ViewStateLookup

abstract class PaymentMethodOptionsPresenter<VIEW : PaymentMethodOptionsView> constructor(
  private val getPaymentMethodOptions: PaymentMethodSource,
  private val getAlliancesNavTarget: AlliancesNavigationSource,
  protected val paymentNavigator: PaymentNavigator,
  private val viewStateLoader: ViewStateLookup,
  private val isExternalGatewayAvailable: GatewayAvailabilityProvider,
  private val threadScheduler: SchedulerProvider2,
  private val alliancesNavigator: LoyaltyNavigator,
) : BasePresenter2<VIEW>() {

  /**
   * Filled only from the restored view state and passed to the options source; it stays null when
   * no state was stored.
   */
  private var productId: String? = null
  /**
   * Set when an AS_WALLET option is chosen; onIxdeNiaCompleted acts only while it is non-null.
   */
  private var pendingIxdeNiaOption: PaymentMethodOptionUiModel? = null
  /**
   * One-shot target from the view state, consumed and cleared in onViewAttached.
   */
  private var optionToNavigate: PaymentMethodOption? = null

  /**
   * Stays MENU unless a view state supplies a source, and is passed to the navigator calls that
   * take an entry point.
   */
  var entryPoint = EntryPoint.MENU
    private set
  private var shouldTrackProfileVerificationEvent = false

  /**
   * Holds only the options load, so loadOptions can cancel it without touching the availability
   * checks.
   */
  private val optionsDisposables = DisposeBag()

  abstract val paymentGateway: PaymentMethodFilter
  abstract fun showDefaultState()
  abstract fun onDefaultOptionSelected()
  abstract fun showPaymentMethodOptions(paymentMethodOptions: List<PaymentMethodOption>)
  abstract fun showPaymentMethods(paymentGatewayTypes: List<PaymentMethodOption>, alliancesNavTarget: LoyaltyAction)
  abstract fun setSelectedGateway(gatewayType: String)
  abstract fun prepareAlliancesNavigation()
  abstract fun showLoading()

  override fun onViewAttached() {
    // State must be restored first, because the navigation below reads optionToNavigate,
    // entryPoint and the tracking flag.
    viewStateLoader.popViewState<PaymentMethodOptionBaseViewState>(PaymentMethodOptionsView::class)?.run {
      this@PaymentMethodOptionsPresenter.entryPoint = source
      this@PaymentMethodOptionsPresenter.productId = this.productId
      this@PaymentMethodOptionsPresenter.shouldTrackProfileVerificationEvent = this.shouldTrackProfileVerificationEvent
      optionToNavigate = selectedOptionToNavigate
    }

    // With a preselected option the screen skips the list entirely: it navigates as the root
    // fragment and returns without showing the default state or loading options.
    optionToNavigate?.run {
      attemptToAddPaymentMethod(
        PaymentMethodOptionUiModel(this),
        true
      )
      optionToNavigate = null
      return
    }
    showDefaultState()
    loadOptions()
  }

  /**
   * Swaps the error view for the list at once, while loadOptions shows loading itself.
   */
  fun onErrorViewRetryPressed() {
    loadOptions()
    view?.showOptionsList()
  }

  fun onAlliancesNavTargetSelected(alliancesNavTarget: LoyaltyAction) {
    // The subclass prepares its state before the loyalty navigator moves to the target.
    prepareAlliancesNavigation()
    alliancesNavigator.navigate(alliancesNavTarget)
  }

  /**
   * Example: picking PAYPAL stores its gateway value, triggers onDefaultOptionSelected through
   * prepareOption, then starts the availability check in launchExternalGatewayFlow.
   */
  fun onPaymentMethodOptionSelected(paymentMethodOptionUI: PaymentMethodOptionUiModel) {
    setSelectedGateway(paymentMethodOptionUI.gatewayInfo.value)
    prepareOption(paymentMethodOptionUI)
    attemptToAddPaymentMethod(paymentMethodOptionUI)
  }

  private fun prepareOption(paymentMethodOption: PaymentMethodOptionUiModel) {
    // Every gateway except APPLEPAY and GPAY resets to the default option; a new gateway type
    // needs a branch here and in attemptToAddPaymentMethod.
    when (paymentMethodOption.gatewayInfo) {
      PAYPAL,
      PAYPAL_BRAZIL,
      ONECLICK,
      RAKUTEN,
      CYDAZA_WALLET,
      JALREVIK,
      CASH,
      POS,
      MERCADOPAGO_ARGENTINA,
      MERCADOPAGO_URUGUAY,
      MERCADOPAGO_CHILE,
      AS_WALLET -> onDefaultOptionSelected()
      APPLEPAY,
      GPAY -> Unit
    }
  }

  /**
   * shouldBeRootFragment is true only on the preselected path from onViewAttached; clicks use the
   * default false.
   */
  private fun attemptToAddPaymentMethod(
    paymentMethodOption: PaymentMethodOptionUiModel,
    shouldBeRootFragment: Boolean = false
  ) {
    when (paymentMethodOption.gatewayInfo) {
      // The modal flag is view is PaymentDebtView, so the same option routes differently when this
      // presenter drives a debt screen.
      JALREVIK ->
        paymentNavigator.goToCreditCardPaymentMethod(
          paymentMethodOption.description,
          paymentMethodOption.paymentMethodOption,
          entryPoint,
          view is PaymentDebtView,
          shouldTrackProfileVerificationEvent,
          shouldBeRootFragment
        )
      // CASH and POS take no tracking or modal flags and open a gateway root titled with the
      // option.
      CASH, POS -> paymentNavigator.goToGatewayRoot(
        paymentMethodOption.gatewayInfo,
        paymentMethodOption.title,
        entryPoint,
        shouldBeRootFragment
      )
      ONECLICK,
      PAYPAL,
      PAYPAL_BRAZIL,
      RAKUTEN,
      MERCADOPAGO_ARGENTINA,
      MERCADOPAGO_URUGUAY,
      MERCADOPAGO_CHILE,
      CYDAZA_WALLET -> {
        launchExternalGatewayFlow(
          paymentMethodOption,
          entryPoint,
          view is PaymentDebtView,
          shouldBeRootFragment
        )
      }
      // APPLEPAY and GPAY trigger no navigation on selection.
      APPLEPAY,
      GPAY -> Unit
      // AS_WALLET only remembers the option. Completion arrives later through onIxdeNiaCompleted.
      AS_WALLET -> {
        pendingIxdeNiaOption = paymentMethodOption
        paymentNavigator.hideLoading()
      }
    }
  }

  private fun launchExternalGatewayFlow(
    paymentMethodOption: PaymentMethodOptionUiModel,
    entryPoint: EntryPoint,
    isModalFlow: Boolean,
    shouldBeRootFragment: Boolean
  ) {
    // Added to disposeBag, not to optionsDisposables, so a reload in loadOptions does not cancel
    // a pending availability check.
    isExternalGatewayAvailable.isGatewayAvailable(paymentMethodOption.gatewayInfo)
      .applySchedulersSingle(threadScheduler)
      .subscribeBy(
        onError = { view?.showErrorView() },
        onSuccess = { isAvailable ->
          onPaymentAvailabilityChecked(
            paymentMethodOption,
            entryPoint,
            isModalFlow,
            shouldBeRootFragment,
            isAvailable
          )
        }
      )
      .addTo(disposeBag)
  }

  /**
   * An available gateway goes to the debt flow with only its type and tracking flag. An
   * unavailable one goes to the gateway setup screen with title, entry point and flags.
   */
  private fun onPaymentAvailabilityChecked(
    paymentMethodOption: PaymentMethodOptionUiModel,
    entryPoint: EntryPoint,
    isModalFlow: Boolean,
    shouldBeRootFragment: Boolean,
    isAvailable: Boolean
  ) {
    if (isAvailable) {
      paymentNavigator.goToGatewayPaymentDebt(
        gatewayType = paymentMethodOption.gatewayInfo,
        shouldTrackProfileVerificationEvent = shouldTrackProfileVerificationEvent
      )
    } else {
      paymentNavigator.goToGatewayPaymentMethod(
        paymentMethodOption.gatewayInfo,
        paymentMethodOption.title,
        entryPoint,
        isModalFlow,
        shouldTrackProfileVerificationEvent,
        shouldBeRootFragment
      )
    }
  }

  /**
   * Hides loading only when an AS_WALLET option was recorded; otherwise the call does nothing.
   */
  fun onIxdeNiaCompleted() {
    pendingIxdeNiaOption?.run { paymentNavigator.hideLoading() }
  }

  /**
   * Shows loading, then asks the navigator to finish according to entry point and screen type,
   * with navigateToAlliances as the callback.
   */
  fun onAddPaymentMethodRequested() {
    showLoading()
    paymentNavigator.finishWithChangedBasedInEntryPoint(
      entryPoint,
      view is PaymentDebtView
    ) { navigateToAlliances() }
  }

  override fun onDestroyPresenter() {
    super.onDestroyPresenter()
    // Disposes the options load on top of whatever the base presenter releases.
    optionsDisposables.dispose()
  }

  private fun navigateToAlliances() = paymentNavigator.clearNavigationAndBackRootView(AddPaymentMethodResult.Default)

  /**
   * Both callers here use the default, so every load shows loading first.
   */
  private fun loadOptions(withLoading: Boolean = true) {
    if (withLoading) showLoading()
    // Cancels any earlier load before starting another, so a retry does not get a stale result
    // arriving afterwards.
    optionsDisposables.dispose()
    // zip emits only once both sources have produced a value. Because the second source is a
    // single turned into an observable, at most one pair arrives, and an error from either source
    // goes to onLoadOptionsError.
    Observable.zip(
      getPaymentMethodOptions.getPaymentMethods(productId, paymentGateway),
      getAlliancesNavTarget.execute().toObservable(),
      PaymentOptionsZipCombiner()
    )
      .applySchedulersObservable(threadScheduler)
      .subscribeBy(
        onError = ::onLoadOptionsError,
        onNext = ::onOptionsLoaded
      )
      .addTo(optionsDisposables)
  }

  private fun onLoadOptionsError(error: Throwable) {
    // The throwable is not inspected; any failure shows the retry error view.
    view?.showErrorView()
  }

  private fun onOptionsLoaded(options: Pair<PaymentMethodOptionsResult, LoyaltyAction>) {
    // The same options list feeds both subclass hooks, and the second hook also receives the
    // loyalty target.
    val paymentMethodOptionsList = options.first.paymentMethodOptions
    showPaymentMethodOptions(paymentMethodOptionsList)
    showPaymentMethods(
      paymentGatewayTypes = paymentMethodOptionsList,
      alliancesNavTarget = options.second
    )
  }

  /**
   * Keeps the zipped values in order, options result first and loyalty action second, which is how
   * onOptionsLoaded reads the pair.
   */
  private class PaymentOptionsZipCombiner :
    BiFunction<PaymentMethodOptionsResult, LoyaltyAction, Pair<PaymentMethodOptionsResult, LoyaltyAction>> {
    override fun apply(
      t1: PaymentMethodOptionsResult,
      t2: LoyaltyAction
    ): Pair<PaymentMethodOptionsResult, LoyaltyAction> {
      return t1 to t2
    }
  }
}
