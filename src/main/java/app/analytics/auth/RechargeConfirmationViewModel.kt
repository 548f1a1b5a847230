/*
 * Runs the recharge confirmation screen. It fills screen state from a view state popped at load
 * time, then asks the repository to create a recharge payment and branches on the error it gets
 * back. A Psd2ActionNeeded error leads to strong customer authentication, either through
 * ScaProvider or through Psd2Manager as a remote setting chooses, and the resulting extra info is
 * sent in a new payment call. A GPayCheckOutNeeded error opens Google Pay, whose result comes back
 * through googlePayResult and retries with a token. Every subscription goes into one DisposeBag
 * that is disposed in onCleared, and confirmRecharge relies on state that loadConfirmationState
 * fills.
 */
package app.analytics.auth

import analytics2.AnalyticsTracker
import app.balance.BalanceError
import app.disposal.DisposeBag
import app.disposal.addTo
import app.gpay.GPayConfigSource
import app.journey3.NordaVanPaymentMethod
import app.mvi.BaseViewModel2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.sca.PaymentFlow
import app.sca.ScaCallback
import app.sca.ScaProvider
import app.sca.ScaState
import app.state2.StateWriter
import app.analytics.payment.AuthenticationEvent
import app.analytics.payment.PaymentResult
import app.analytics.payment.PaymentView
import renvilin.AcceptTermsOfServiceUseCase
import renvilin.HasAcceptedTermsOfServiceUseCase
import renvilin.RechargePaymentRepository
import account.CurrentUserRepository
import viewstate.ViewStateLookup
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import gpay2.PaymentResult as GPayTransactionResult
import gpay.stageMetricValue
import gpay2.GPayPaymentProcessor
import gpay2.GPayTransaction
import io.reactivex.rxkotlin.subscribeBy
import metrics.Metric
import metrics.Metric.ScaProcess.ScaStage
import metrics.Metric.ScaProcess.ScaType
import metrics.MetricSink
import teltenor.OnboardingAction
import tos.Section
import payments.psd2.Psd2Callback
import payments.psd2.Psd2ErrorMapper
import teltenor.OnboardingAction as Psd2Flow
import payments.psd2.Psd2Manager
import psd22.Psd2Result
import psd22.Psd2Result.ChallengeResult
import psd22.Psd2Result.ChallengeResult.ChallengeShopperResult
import psd22.Psd2Result.ChallengeResult.IdentifyShopperResult
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import britelor.OnboardingStatus
import britelor.OnboardingStatusChecker
import wallet2.WalletEvent
import wallet2.WalletNavigator
import java.util.UUID
import java.util.concurrent.TimeoutException

/**
 * ViewModel for the recharge confirmation screen.
 */
class RechargeConfirmationViewModel(
    initialState: RechargeConfirmationState,
    private val viewStateLoader: ViewStateLookup,
    private val confirmRechargeUseCase: RechargePaymentRepository,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val scaManager: ScaProvider,
    private val psd2Manager: Psd2Manager,
    private val gPayLauncher: GPayPaymentProcessor,
    private val analyticsService: AnalyticsTracker,
    private val ixdeNiaNavigator: WalletNavigator,
    private val areIxdeNiaLocalTermsOfServiceAcceptedUseCase: HasAcceptedTermsOfServiceUseCase,
    private val shouldShowRalroLorUseCase: OnboardingStatusChecker,
    private val setIxdeNiaLocalTermsOfServiceAcceptedUseCase: AcceptTermsOfServiceUseCase,
    private val getUserUseCase: CurrentUserRepository,
    private val getGPayConfigUseCase: GPayConfigSource,
    private val resultStateSaver: StateWriter,
    private val threadScheduler: SchedulerProvider2,
    private val sendMetricUseCase: MetricSink
) : BaseViewModel2<RechargeConfirmationState, AuthenticationEffect>(initialState) {

    /**
     * Holds the subscriptions from startRechargeFlow, startAdyenFlow and startPsd2Flow, so that a
     * response arriving late cannot touch state after onCleared.
     */
    private val disposables = DisposeBag()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun navigateBack() {
        ixdeNiaNavigator.goBack()
    }

    /**
     * Tracks the tap, creates a fresh order id and sets isConfirming before the network call. No
     * Google Pay token is passed here, because a token only comes in through googlePayResult.
     */
    fun confirmRecharge(rechargeOptionId: String) {
        analyticsService.track(
            WalletEvent.RechargeConfirmTapEvent(
                state.totalToPayFormatted,
                state.gatewayType
            )
        )
        // The same order id is passed through any authentication retry, because startScaFlow
        // forwards it unchanged to the next startRechargeFlow.
        val orderId = UUID.randomUUID().toString()
        // A null gatewayType becomes an empty string rather than failing.
        val paymentMethod = NordaVanPaymentMethod(state.paymentMethodId, state.gatewayType ?: "")

        updateConfirmingState(true)

        startRechargeFlow(orderId, rechargeOptionId, paymentMethod,
            paymentMethodIsGPay = state.paymentMethodIsGPay,
            gPayGatewayConfig = state.gPayGatewayConfig)
    }

    /**
     * Receives the callback that launchGooglePay hands to the processor. Every branch first
     * reports the stage metric for the result. Success retries the payment with the token.
     * Cancelled only clears the progress flag. Error and Unknown both set the payment error flag.
     */
    fun googlePayResult(result: GPayTransactionResult) {
        fun reportResult() {
            sendMetricUseCase.send(
                metric = Metric.GPayProcess(
                    stage = result.stageMetricValue(),
                    source = Metric.GPayProcess.GPaySource.Recharge
                )
            )
        }

        when (result) {
            is GPayTransactionResult.Success -> {
                reportResult()
                // This is a new order id, not the one created in confirmRecharge before checkout
                // began.
                val orderId = UUID.randomUUID().toString()
                val paymentMethod = NordaVanPaymentMethod(state.paymentMethodId, state.gatewayType ?: "")
                // The recharge option comes from state.rechargeId, not from the id given to
                // confirmRecharge. scaExtraInfo is left at its null default.
                startRechargeFlow(
                    orderId = orderId,
                    rechargeOptionId = state.rechargeId,
                    nordaVanPaymentMethod = paymentMethod,
                    paymentMethodIsGPay = state.paymentMethodIsGPay,
                    gPayGatewayConfig = state.gPayGatewayConfig,
                    gPayToken = result.token
                )
            }
            is GPayTransactionResult.Cancelled -> {
                reportResult()
                // A cancellation clears the progress flag but leaves isPaymentError unchanged, so
                // no error is shown.
                updateConfirmingState(false)
            }
            is GPayTransactionResult.Error -> {
                reportResult()
                showError()
            }
            is GPayTransactionResult.Unknown -> {
                reportResult()
                showError()
            }
        }
    }

    /**
     * Fills screen state from the popped view state, or emits ShowErrorToast and leaves state
     * unchanged when nothing comes back.
     */
    fun loadConfirmationState() {
        // Terms count as accepted if they were accepted locally, or if the checker returns false
        // for KashTopUps with HAS_BEEN_ACCEPTED. For example, local false and checker true gives
        // false, while local false and checker false gives true.
        val isTermsOfServiceAccepted =
            areIxdeNiaLocalTermsOfServiceAcceptedUseCase.execute() ||
            !shouldShowRalroLorUseCase.execute(Section.VehicleSection.KashTopUps, OnboardingStatus.HAS_BEEN_ACCEPTED)

        // Because the cast is to a nullable type, a null lookup reaches the else branch and shows
        // the error toast.
        val viewState = viewStateLoader.popViewState<RechargeConfirmationViewState>(RechargeConfirmationModel::class) as RechargeConfirmationViewState?
        if (viewState != null) {
            analyticsService.track(
                WalletEvent.RechargeConfirmViewEvent(
                    totalToPay = viewState.rechargeOption.costAmountFormatted,
                    paymentMethod = viewState.paymentMethod.paymentMethod.gatewayType.value
                )
            )

            // Clears both isConfirming and isPaymentError, so loading again resets any earlier
            // progress or error. A null iconUrl becomes an empty string.
            updateState {
                it.copy(
                    totalToPay = viewState.rechargeOption.costAmount,
                    currencyCode = viewState.rechargeOption.currencyCode,
                    totalToPayFormatted = viewState.rechargeOption.costAmountFormatted,
                    bonusFormatted = viewState.rechargeOption.giftAmountFormatted,
                    actualBalanceFormatted = viewState.currentBalance,
                    finalBalanceFormatted = viewState.rechargeOption.finalBalanceFormatted,
                    paymentMethodName = viewState.paymentMethod.paymentMethod.title,
                    paymentMethodUrl = viewState.paymentMethod.paymentMethod.iconUrl ?: "",
                    paymentMethodIsGPay = viewState.paymentMethod.paymentMethod.isGPay,
                    paymentMethodId = viewState.paymentMethod.paymentMethod.id,
                    rechargeId = viewState.rechargeOption.id,
                    isConfirming = false,
                    gatewayType = viewState.paymentMethod.paymentMethod.gatewayType.value,
                    isPaymentError = false,
                    source = viewState.source,
                    tosUrl = viewState.tosUrl,
                    tosAccepted = isTermsOfServiceAccepted,
                    gPayGatewayConfig = viewState.gPayGatewayConfig
                )
            }
        } else {
            emitEvent(AuthenticationEffect.ShowErrorToast)
        }
    }

    /**
     * Runs on each item emitted by a successful createRechargePayment. It marks the terms
     * accepted, stores PaymentResult.Canceled under the PaymentView key, then opens balance
     * history with showSuccess set.
     */
    fun onRechargeConfirmed() {
        setIxdeNiaLocalTermsOfServiceAcceptedUseCase.execute()
        resultStateSaver.putState(PaymentView::class, PaymentResult.Canceled)
        ixdeNiaNavigator.navigateToBalanceHistory(
            showSuccess = true,
            type = state.gatewayType,
            isRecharge = true,
            source = state.source
        )
    }

    fun onCloseRequested() {
        ixdeNiaNavigator.goBack()
    }

    /**
     * Clears only the error flag. isConfirming keeps its current value.
     */
    fun resetLoadingState() {
        updateState { it.copy(isPaymentError = false) }
    }

    /**
     * IdentifyShopper maps to Fingerprint and ChallengeShopper to Challenge. Any other ScaState
     * gives null, and then no metric is sent.
     */
    fun reportAdyenStage(currentState: ScaState, stage: ScaStage) {
        val type = when (currentState) {
            is ScaState.ScaResult.IdentifyShopper -> ScaType.Fingerprint
            is ScaState.ScaResult.ChallengeShopper -> ScaType.Challenge
            else -> null
        }
        type?.let {
            sendMetricUseCase.send(
                Metric.ScaProcess(
                    provider = Metric.ScaProcess.ScaProvider.Adyen,
                    stage = stage,
                    type = it,
                    source = PaymentFlow.KashWallet.value
                )
            )
        }
    }

    fun updateConfirmingState(isConfirming: Boolean) {
        updateState { state ->
            state.copy(
                isConfirming = isConfirming
            )
        }
    }

    /**
     * Ends progress and raises the error flag in one update, so the screen never shows both a
     * spinner and an error.
     */
    fun showError() {
        updateState { state ->
            state.copy(
                isConfirming = false,
                isPaymentError = true
            )
        }
    }

    /**
     * Is the single entry point for every payment attempt: the first try, each retry after
     * authentication and each retry after Google Pay. The trailing lambda handles emitted items
     * and calls onRechargeConfirmed. The onError handler chooses the next step from the
     * BalanceError subtype, and any other error ends in showError.
     */
    fun startRechargeFlow(
        orderId: String,
        rechargeOptionId: String,
        nordaVanPaymentMethod: NordaVanPaymentMethod,
        paymentMethodIsGPay: Boolean,
        scaExtraInfo: HashMap<String, *>? = null,
        gPayGatewayConfig: GPayGatewayConfig? = null,
        gPayToken: String? = null
    ) {
        // scaExtraInfo carries the authorized authentication data and gPayToken carries the Google
        // Pay token. Both are null on the first attempt.
        confirmRechargeUseCase.createRechargePayment(
            orderId,
            rechargeOptionId,
            nordaVanPaymentMethod,
            paymentMethodIsGPay,
            scaExtraInfo,
            gPayGatewayConfig,
            gPayToken
        ).applySchedulersObservable(threadScheduler).subscribeBy(onError = { error ->
            when (error) {
                is BalanceError.Psd2ActionNeeded -> startScaFlow(
                    error.psd2AuthenticationState,
                    orderId,
                    rechargeOptionId,
                    nordaVanPaymentMethod,
                    state.paymentMethodIsGPay
                )
                is BalanceError.Unavailable -> {
                    // Stops the progress flag before leaving for payment method selection.
                    updateConfirmingState(false)
                    ixdeNiaNavigator.navigateToPaymentMethods()
                }
                is BalanceError.GPayCheckOutNeeded -> {
                    // Keeps isConfirming true while the Google Pay sheet is open. googlePayResult
                    // later clears it on cancel or error.
                    updateConfirmingState(true)
                    // Gateway, merchant id and merchant name come from the error's config, not
                    // from state.gPayGatewayConfig.
                    launchGooglePay(error.gPayGatewayConfig.gateway,
                                    error.gPayGatewayConfig.gatewayMerchantId,
                                    error.gPayGatewayConfig.merchantName)
                }
                else -> showError()
            }
        }) {
            onRechargeConfirmed()
        }.addTo(disposables)
    }

    /**
     * Builds the transaction from the state amounts and the current user's country, so
     * loadConfirmationState must already have filled totalToPay and currencyCode.
     */
    fun launchGooglePay(gateway: String,
                        gatewayMerchantId: String,
                        merchantName: String) {
        // Launches google pay, asynchronously returns a result
        val transaction = GPayTransaction(
            totalPrice = state.totalToPay,
            totalPriceLabel = state.totalToPayFormatted,
            currencyCode = state.currencyCode,
            countryCode = getUserUseCase.getCurrentUser().country,
            gateway = gateway,
            gatewayMerchantId = gatewayMerchantId,
            merchantName = merchantName
        )
        // Sends the Started stage here. googlePayResult reports the final stage once the result
        // arrives.
        sendMetricUseCase.send(
            metric = Metric.GPayProcess(
                stage = Metric.GPayProcess.GPayStage.Started,
                source = Metric.GPayProcess.GPaySource.Recharge
            )
        )

        // The `!!` makes a null gPayConfig throw NullPointerException before the processor is
        // called. The bound reference sends the result back into googlePayResult.
        gPayLauncher.processPayment(transaction, getGPayConfigUseCase.gPayConfig!!, ::googlePayResult)
    }

    /**
     * If SCA_MULTIPLE_PROVIDER is true, the Adyen path through ScaProvider runs. Otherwise the
     * Psd2Manager path runs, and startPsd2Flow registers its listener a second time itself.
     */
    fun startScaFlow(
        psd2AuthenticationState: ChallengeResult,
        orderId: String,
        rechargeOptionId: String,
        nordaVanPaymentMethod: NordaVanPaymentMethod,
        isGPay: Boolean
    ) {
        if (getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.SCA_MULTIPLE_PROVIDER)) {
            startAdyenFlow(
                psd2AuthenticationState,
                orderId,
                rechargeOptionId,
                nordaVanPaymentMethod,
                isGPay
            )
        } else {
            registerPsd2Listener()
            startPsd2Flow(
                psd2AuthenticationState,
                orderId,
                rechargeOptionId,
                nordaVanPaymentMethod,
                isGPay
            )
        }
    }

    /**
     * The parameter named state shadows the ViewModel's state property, so state.toAdyenState()
     * here converts the ChallengeResult. On success the payment is retried with the authorized
     * extraInfo, and gPayGatewayConfig and gPayToken stay null.
     */
    fun startAdyenFlow(
        state: ChallengeResult,
        orderId: String,
        rechargeOptionId: String,
        nordaVanPaymentMethod: NordaVanPaymentMethod,
        isGPay: Boolean
    ) {
        // Each step sends both an analytics event and a stage metric: onMessage counts as Failed
        // and onCompleted as Success. The callback's own state parameter is a ScaState.
        val scaCallback = object : ScaCallback {
            override fun onStarted(state: ScaState) {
                analyticsService.track(
                    AuthenticationStepEvent.AuthenticationStepStart(
                        state = state,
                        source = PaymentFlow.KashWallet.value
                    )
                )
                reportAdyenStage(state, ScaStage.Started)
            }

            override fun onMessage(state: ScaState, message: String) {
                analyticsService.track(
                    AuthenticationStepEvent.AuthenticationStepError(
                        state = state,
                        errorMessage = message,
                        source = PaymentFlow.KashWallet.value
                    )
                )
                reportAdyenStage(state, ScaStage.Failed)
            }

            override fun onCancelled(state: ScaState) {
                analyticsService.track(
                    AuthenticationStepEvent.AuthenticationStepCancel(
                        state = state,
                        source = PaymentFlow.KashWallet.value
                    )
                )
                reportAdyenStage(state, ScaStage.Cancelled)
            }

            override fun onCompleted(state: ScaState) {
                analyticsService.track(
                    AuthenticationStepEvent.AuthenticationStepSuccess(
                        state = state,
                        source = PaymentFlow.KashWallet.value
                    )
                )
                reportAdyenStage(state, ScaStage.Success)
            }
        }

        // Converts the challenge again for each call. The timeout branch below converts it once
        // more for its event.
        scaManager.authorize(
            state.toAdyenState(),
            PaymentFlow.KashWallet,
            scaCallback
        ).subscribeBy(onError = { error ->
            if (error is TimeoutException) {
                // Only a timeout adds the timeout event. Every error, timeout or not, ends in
                // showError.
                analyticsService.track(
                    AuthenticationStepEvent.AuthenticationStepTimeout(
                        state = state.toAdyenState(),
                        source = PaymentFlow.KashWallet.value
                    )
                )
            }
            showError()
        }) { authorizedState ->
            startRechargeFlow(
                orderId = orderId,
                rechargeOptionId = rechargeOptionId,
                nordaVanPaymentMethod = nordaVanPaymentMethod,
                paymentMethodIsGPay = isGPay,
                scaExtraInfo = authorizedState.extraInfo
            )
        }.addTo(disposables)
    }

    /**
     * Psd2Flow is an alias of OnboardingAction. The extraInfo from the action is passed by
     * position as scaExtraInfo.
     */
    fun startPsd2Flow(
        psd2AuthenticationState: ChallengeResult,
        orderId: String,
        rechargeOptionId: String,
        nordaVanPaymentMethod: NordaVanPaymentMethod,
        isGPay: Boolean
    ) {
        registerPsd2Listener()
        psd2Manager.start(psd2AuthenticationState, Psd2Flow.KASH_WALLET).subscribeBy(onError = { error ->
            if (error is TimeoutException) {
                // Passes the action that Psd2ErrorMapper derives from the timeout error, together
                // with a false flag.
                analyticsService.track(
                    AuthenticationEvent.AuthenticationTimeout(
                        Psd2ErrorMapper.actionOf(error),
                        false
                    )
                )
            }
            showError()
        }) { action ->
            startRechargeFlow(
                orderId,
                rechargeOptionId,
                nordaVanPaymentMethod,
                isGPay,
                action.extraInfo
            )
        }.addTo(disposables)
    }

    /**
     * Replaces the Psd2Manager callback. States that are not ChallengeResult are ignored, and a
     * null error message is sent as an empty string.
     */
    private fun registerPsd2Listener() {
        psd2Manager.setCallback(object : Psd2Callback {
            override fun onStarted(state: Psd2Result) {
                if (state is ChallengeResult) {
                    analyticsService.track(
                        AuthenticationEvent.AuthenticationStepStart(
                            state
                        )
                    )
                }
            }

            override fun onError(state: Psd2Result, message: String?) {
                if (state is ChallengeResult) {
                    analyticsService.track(
                        AuthenticationEvent.AuthenticationStepError(
                            state,
                            message ?: ""
                        )
                    )
                }
            }

            override fun onFinished(state: Psd2Result) {
                if (state is ChallengeResult) {
                    analyticsService.track(
                        AuthenticationEvent.AuthenticationStepSuccess(
                            state
                        )
                    )
                }
            }
        })
    }

    /**
     * The when has no else branch, so it compiles only while ChallengeShopperResult and
     * IdentifyShopperResult are the only subtypes. Each keeps its timeout and converts its action
     * with toPsd2Action.
     */
    fun ChallengeResult.toAdyenState(): ScaState.ScaResult =
        when (this) {
            is ChallengeShopperResult ->
                ScaState.ScaResult.ChallengeShopper(
                    action = action.toPsd2Action(),
                    timeoutInSeconds = timeoutInSeconds)
            is IdentifyShopperResult ->
                ScaState.ScaResult.IdentifyShopper(
                    action = action.toPsd2Action(),
                    timeoutInSeconds = timeoutInSeconds)
        }

    /**
     * Hands the terms URL straight to the navigator without checking it.
     */
    fun openTermsOfService(tosUrl: String) {
        ixdeNiaNavigator.openUrl(tosUrl)
    }
}
