/*
 * Runs the wallet recharge screen. It loads the balance, recharge options and wallet payment
 * methods into RechargeOptionsState, tracks which option and method are selected, and routes
 * continue taps. Each load is an Rx subscription on the injected schedulers, added to store, that
 * writes back through updateState, setting isLoading or paymentMethodsLoading before the request
 * and clearing it after. Selection is rewritten across the whole list by id, so every entry with
 * the tapped id is selected and all others are cleared. Continue handlers read the state these
 * loads fill, so onScreenStarted or reload has to run first for them to act on fetched data.
 */
package ixdenia.rechargeoptions

import app.analytics.payment.PaymentResult
import app.analytics.payment.PaymentView
import app.balance.RechargeOption
import app.disposal.addTo
import app.mvi.BaseViewModel2
import io.reactivex.rxkotlin.subscribeBy
import app.util.isNotNull
import analytics2.AnalyticsTracker
import renvilin.RechargeOptionsUseCase
import viewstate.ViewStateLookup
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import logging3.Logger
import payment8.PaymentMethodFilter
import payment8.PaymentMethodsRepository
import scheduling.SchedulerProvider
import scheduling.applySchedulers
import app.state2.StateWriter
import wallet2.WalletEntrySource
import wallet2.WalletEvent
import wallet2.WalletNavigator

class WalletRechargeViewModel(
    initialState: RechargeOptionsState,
    private val rechargeOptionsUseCase: RechargeOptionsUseCase,
    private val getPaymentMethodsUseCase: PaymentMethodsRepository,
    private val analyticsService: AnalyticsTracker,
    private val ixdeNiaNavigator: WalletNavigator,
    private val viewStateLoader: ViewStateLookup,
    private val resultStateSaver: StateWriter,
    private val threadScheduler: SchedulerProvider
) : BaseViewModel2<RechargeOptionsState, PaymentMethodListAction>(initialState) {

    fun onScreenStarted() {
        analyticsService.track(WalletEvent.OptionsViewEvent)
        val options = state.rechargeOptions
        // With options already in state, only payment methods are refetched, so balance, options
        // and origin source keep their values; null or empty options trigger the full reload.
        if (options.isNullOrEmpty()) {
            reload()
        } else {
            loadPaymentMethods()
        }
    }

    fun reload() {
        // loadOrigin updates state at once, while the two Rx loads finish as the schedulers allow;
        // each writes only its own fields, so arrival order does not matter.
        loadRechargeOptions()
        loadPaymentMethods()
        loadOrigin()
    }

    fun onPaymentMethodSelected(paymentMethodUIModel: PaymentMethodUIModel) {
        selectPaymentMethod(paymentMethodUIModel)
    }

    fun onRechargeOptionSelected(rechargeOption: RechargeOption) {
        updateState {
            // Example: tapping id 2 over options 1, 2, 3 gives isSelected false, true, false; a
            // null list stays null.
            val selectedOptions = it.rechargeOptions?.map { option ->
                option.copy(isSelected = option.id == rechargeOption.id)
            }
            it.copy(rechargeOptions = selectedOptions)
        }
    }

    fun trackRechargeContinue() {
        // Tracks the selected option's formatted cost (null when none is selected) and the
        // selected method's gateway value (an empty string when none), then shows the method list,
        // or payment setup when methods are null or empty.
        val tappedRechargeAmount = state.rechargeOptions
            ?.firstOrNull { it.isSelected }
            ?.costAmountFormatted

        val tappedPayMethod = state.paymentMethods
            ?.firstOrNull { it.isSelected }
            ?.paymentMethod
            ?.gatewayType
            ?.value
            .orEmpty()

        analyticsService.track(
            WalletEvent.RechargePayOptionsTapEvent(tappedRechargeAmount, tappedPayMethod)
        )

        val paymentMethods = state.paymentMethods
        if (paymentMethods.isNullOrEmpty()) {
            ixdeNiaNavigator.navigateToPaymentSetup()
        } else {
            emitEvent(PaymentMethodListAction.ShowPaymentMethodList)
        }

    }

    fun onRechargeContinue(rechargeOption: RechargeOption, tosUrl:  String, gPayGatewayConfig: GPayGatewayConfig?) {
        // The confirmed option is the rechargeOption argument, not the one marked selected in
        // state; only the analytics values come from state.
        val tappedRechargeAmount = state.rechargeOptions
            ?.firstOrNull { it.isSelected }
            ?.costAmountFormatted

        val tappedPayMethod = state.paymentMethods
            ?.firstOrNull { it.isSelected }
            ?.paymentMethod
            ?.gatewayType
            ?.value
            .orEmpty()

        analyticsService.track(
            WalletEvent.OptionsContinueTapEvent(tappedRechargeAmount, tappedPayMethod)
        )

        // A selected method leads to confirmation; with methods present but none selected the list
        // is shown; with null or empty methods payment setup opens.
        val selectedPaymentMethod = findSelectedPaymentMethod(state)
        if (selectedPaymentMethod.isNotNull()) {
            // The GPay config is passed on only when one was given and the selected method is
            // GPay; otherwise null is passed.
            ixdeNiaNavigator.navigateToRechargeConfirmation(
                rechargeOption =  rechargeOption,
                currentBalanceFormatted = state.currentBalance,
                paymentMethod = selectedPaymentMethod!!,
                tosUrl = tosUrl,
                gPayGatewayConfig = if (gPayGatewayConfig != null && selectedPaymentMethod.paymentMethod.isGPay) {
                    gPayGatewayConfig
                } else {
                    null
                }
            )
        } else if (!state.paymentMethods.isNullOrEmpty()) {
            emitEvent(PaymentMethodListAction.ShowPaymentMethodList)
        } else {
            ixdeNiaNavigator.navigateToPaymentSetup()
        }

    }

    fun onClose() {
        ixdeNiaNavigator.navigateToRalroLor()
    }

    fun onBack() {
        ixdeNiaNavigator.goBack()
    }

    fun openPaymentMethods() {
        emitEvent(PaymentMethodListAction.HidePaymentMethodList)
        ixdeNiaNavigator.navigateToPaymentSetup()
    }

    fun loadOrigin() {
        // When the lookup returns no state for RechargeOptionsDestination, the source falls back
        // to MENU_BALANCE.
        val origin: RechargeOptionsViewState? = viewStateLoader.popViewState(RechargeOptionsDestination::class)
        updateState {
            it.copy(
                source = origin?.source ?: WalletEntrySource.MENU_BALANCE
            )
        }
    }

    fun findSelectedPaymentMethod(state: RechargeOptionsState): PaymentMethodUIModel? {
        // Only the first selected entry counts; the result is null when the list is null or
        // nothing is selected.
        return state.paymentMethods?.firstOrNull { it.isSelected }
    }

    fun loadPaymentMethods() {
        // Unavailable methods are dropped before mapping, so they never reach the list. An error
        // is logged and clears only the loading flag, leaving any earlier list in state; each
        // onNext replaces the whole list.
        setPaymentMethodsLoading(true)
        getPaymentMethodsUseCase
            .getPaymentMethods(PaymentMethodFilter.KASH_WALLET)
            .map { it.filterNot { paymentMethod -> paymentMethod.isUnavailable } }
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = {
                    Logger.error("Error getting Payment Methods")
                    setPaymentMethodsLoading(false)
                },
                onNext = { paymentMethods ->
                    updateState {
                        val paymentMethodsUiModel = paymentMethods.map { paymentMethod -> paymentMethod.toUIModel() }
                        it.copy(paymentMethods = paymentMethodsUiModel, paymentMethodsLoading = false)
                    }
                }
            )
            .addTo(store)
    }

    fun loadRechargeOptions() {
        setRechargeLoading(true)
        // Unlike loadPaymentMethods, an error here is not logged; it only clears isLoading.
        rechargeOptionsUseCase.execute()
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { setRechargeLoading(false) },
                onNext = { rechargeData ->
                    updateState {
                        // A single write stores balance, options, terms URL and GPay config and
                        // clears isLoading together.
                        it.copy(
                            currentBalance = rechargeData.currentBalanceFormatted,
                            rechargeOptions = rechargeData.rechargeOptions,
                            tosUrl = rechargeData.tosUrl,
                            gPayGatewayConfig = rechargeData.gPayGatewayConfig,
                            isLoading = false
                        )
                    }
                }
            )
            .addTo(store)
    }

    /**
     * Each loading setter touches only its own flag, so the two loads never clear each other's.
     */
    private fun setRechargeLoading(loading: Boolean) {
        updateState { it.copy(isLoading = loading) }
    }

    fun setPaymentMethodsLoading(loading: Boolean) {
        updateState { it.copy(paymentMethodsLoading = loading) }
    }

    fun selectPaymentMethod(paymentMethodUIModel: PaymentMethodUIModel) {
        emitEvent(PaymentMethodListAction.HidePaymentMethodList)
        // Records PaymentResult.Canceled under the PaymentView key on every selection, before the
        // list is re-marked.
        resultStateSaver.putState(PaymentView::class, PaymentResult.Canceled)
        updateState {
            // Clears every row's loading flag while the selection is re-marked by id.
            val updated = it.paymentMethods
                ?.map { uiModel ->
                    uiModel.copy(
                        isLoading = false,
                        isSelected = uiModel.paymentMethod.id == paymentMethodUIModel.paymentMethod.id
                    )
                }
            it.copy(paymentMethods = updated)
        }
    }

}
