/*
 * Books the selected asset with Google Pay, as default methods for a screen that also handles
 * payment and document results. startGooglePay books from the current journey state. A
 * GPayCheckOutNeeded error launches a Google Pay transaction, and a success stores the token in
 * quaneVanStore and calls startGooglePay again, which retries the booking. Some booking errors
 * send the user to the documents or payment flow. Before leaving, a BenefitsGrid action is saved
 * in pendingActionStore under the target view's class. When that flow reports back, the action is
 * taken and the asset is reopened.
 */
package app.di.client

import account.CurrentUserRepository as CountryProvider
import app.analytics.payment.PaymentView
import app.asset2.AssetError
import app.asset2.AssetReference
import app.asset2.BookAssetUseCase
import app.asset2.CheckoutError
import app.melvovel.MelvoVelCreationActions as MelvoVelCreationStateStore
import app.melvovel.MelvoVelCreationState as MelvoVelCreationUiState
import app.melvovel.UseCase as GetMelvoVelStateUseCase
import app.assets.toRequest
import app.booking.view.BookingAnalyticsEvent
import app.booking.view.BookingErrorPresenter
import app.disposal.DisposeBag
import app.disposal.addTo
import app.documents.verification.VerificationProfile
import app.gpay.GPayConfigSource as GooglePayDependencies
import app.terms.TermsSource as AssetProvider
import app.ui.base.StatefulView
import app.util.centsToFloat
import io.reactivex.rxkotlin.subscribeBy
import app.util.listOfOrNullOfAll as listOfNonNull
import fenrevik.DocumentSource
import fenrevik.TordaTroView
import gpay.stageMetricValue as toMetricGPayInfo
import gpay2.PaymentResult as GPayTransactionResult
import gpay2.GPayPaymentProcessor as GooglePayLauncher
import gpay2.GPayTransaction as GooglePayTransaction
import logging3.loggerOf
import metrics.MetricSink
import metrics.Metric as MetricEvent
import app.state2.Action2 as PendingViewAction
import pendingaction.PendingViewActionStore
import kotlin.reflect.KClass

/**
 * Asset booking with Google Pay checkout, resuming pending actions after the payment and documents flows.
 */
interface GooglePayFlow : PaymentResultHandler, BookingErrorPresenter {

    val quaneVanStore: MelvoVelCreationStateStore
    val journeyUseCase: GetMelvoVelStateUseCase
    val journeyUiMapper: BookAssetUseCase
    val pendingActionStore: PendingViewActionStore
    val disposables: DisposeBag

    fun googlePayDependencies(): GooglePayDependencies
    fun googlePayLauncher(): GooglePayLauncher
    fun showGooglePayUnavailable()
    fun countryProvider(): CountryProvider
    fun analytics(): MetricSink
    fun assetProvider(): AssetProvider

    fun onAssetUnavailable(assetReference: AssetReference)

    fun openAsset(assetReference: AssetReference)

    /**
     * Goes to the payment methods screen through restartPaymentFlow. It first saves a BenefitsGrid
     * for this asset, so onPaymentCompleted can reopen the asset afterwards.
     */
    override fun openPaymentMethods(assetReference: AssetReference, productId: String?) {
        storePendingPayment(productId, BenefitsGrid(assetReference))
    }

    /**
     * Fetches the terms for the asset's provider. When the fetch completes the booking starts
     * again; a failure goes to onAssetLoadError with the reference.
     */
    override fun acceptTermsOfService(assetReference: AssetReference) {
        assetProvider().fetchTerms(assetReference.provider).subscribeBy(
            onError = { onAssetLoadError(it, assetReference) },
            onComplete = { startGooglePay() }
        ).addTo(disposables)
    }

    override fun onDocumentsValidated() {
        resumePendingActionOf(TordaTroView::class)
    }

    override fun onPaymentCompleted() {
        resumePendingActionOf(PaymentView::class)
    }

    /**
     * Returns without booking when the journey has no selected asset. When the booking completes,
     * the asset is handed to onAssetUnavailable; errors are split three ways below.
     */
    fun startGooglePay() {
        val journeyUI = journeyUseCase.execute()
        val asset = journeyUI.selectedAsset?.toRequest() ?: return

        journeyUiMapper.bookAsset(journeyUI).subscribeBy(
            onError = {
                val checkoutError = it as? CheckoutError
                val bookingError = it as? AssetError
                if (checkoutError == null) {
                    // Only errors that are not CheckoutError are tracked as booking failures. The
                    // error code is null when the error is not an AssetError.
                    eventTracker.track(
                        BookingAnalyticsEvent.BookingFailEvent(bookingError?.errorCode, asset.assetId, asset.assetType.rawValue)
                    )
                }
                when {
                    checkoutError != null -> handlePreCheckError(journeyUI, checkoutError)
                    bookingError != null -> handleBookingError(bookingError)
                    else -> onAssetLoadError(it, asset)
                }
            },
            onComplete = { onAssetUnavailable(asset) }
        ).addTo(disposables)
    }

    /**
     * Handles only the two checkout errors. For GPayCheckOutNeeded, nothing is launched when any
     * of the four listed values is missing.
     */
    fun handlePreCheckError(journeyUI: MelvoVelCreationUiState, preCheckError: CheckoutError) {
        when (preCheckError) {
            is CheckoutError.GPayCheckOutNeeded -> {
                // null unless price, currency, gateway and merchant id are all present
                val params = listOfNonNull(
                    journeyUI.selectedAsset?.supportedAsset?.gPayPriceInfo?.price,
                    journeyUI.selectedAsset?.supportedAsset?.gPayPriceInfo?.currencyCode,
                    journeyUI.selectedAsset?.supportedAsset?.gPayGatewayConfig?.gateway,
                    journeyUI.selectedAsset?.supportedAsset?.gPayGatewayConfig?.gatewayMerchantId
                )
                if (params != null) {
                    // The params indexes follow the list order above: 0 is the price as an Int
                    // passed through centsToFloat, 1 is the currency, 2 the gateway and 3 the
                    // merchant id. The price label and merchant name may be null.
                    val transaction = GooglePayTransaction(
                        totalPrice = (params[0] as Int).centsToFloat(),
                        totalPriceLabel = journeyUI.selectedAsset?.supportedAsset?.gPayPriceInfo?.priceFormated,
                        currencyCode = params[1] as String,
                        countryCode = countryProvider().getCurrentUser().country,
                        gateway = params[2] as String,
                        gatewayMerchantId = params[3] as String,
                        merchantName = journeyUI.selectedAsset?.supportedAsset?.gPayGatewayConfig?.merchantName
                    )
                    analytics().send(
                        MetricEvent.GPayProcess(
                            MetricEvent.GPayProcess.GPayStage.Started,
                            MetricEvent.GPayProcess.GPaySource.MibeNix
                        )
                    )
                    // The Started metric goes out before launch, and googlePayResult sends a
                    // second metric for the outcome. gPayConfig must be non-null by this point,
                    // because it is force-unwrapped.
                    googlePayLauncher().processPayment(transaction, googlePayDependencies().gPayConfig!!, ::googlePayResult)
                }
            }

            CheckoutError.GPayNotConfigured -> {
                val assetRequest = journeyUI.selectedAsset?.toRequest()
                // Google Pay is shown as unavailable only when the selected asset maps to a
                // request; otherwise the error is dropped.
                if (assetRequest != null) showGooglePayUnavailable()
            }
        }
    }

    /**
     * Every result is first recorded as a metric, with its stage derived by toMetricGPayInfo.
     * Error and Unknown share one log path and Cancelled has another; only Success continues the
     * booking.
     */
    private fun googlePayResult(result: GPayTransactionResult) {
        analytics().send(
            MetricEvent.GPayProcess(result.toMetricGPayInfo(), MetricEvent.GPayProcess.GPaySource.MibeNix)
        )
        when (result) {
            is GPayTransactionResult.Success -> onGooglePaySuccess(result)
            is GPayTransactionResult.Error, is GPayTransactionResult.Unknown -> reportGooglePayError()
            is GPayTransactionResult.Cancelled -> reportGooglePayCancel()
        }
    }

    /**
     * The token is stored before startGooglePay runs. The retried booking reads the journey state
     * again through journeyUseCase, so it can carry the token.
     */
    fun onGooglePaySuccess(gPayResult: GPayTransactionResult.Success) {
        quaneVanStore.updateToken(gPayResult.token)
        startGooglePay()
    }

    /**
     * The action is saved before navigating, so it is already stored when the payment flow reports
     * back and onPaymentCompleted looks it up.
     */
    private fun storePendingPayment(productId: String?, pendingAction: PendingViewAction) {
        pendingActionStore.save(PaymentView::class, pendingAction)
        navigator.restartPaymentFlow(productId)
    }

    private fun storeAndStartTordaTro(
        pendingAction: PendingViewAction,
        profile: VerificationProfile,
        documentVerificationSource: DocumentSource
    ) {
        pendingActionStore.save(TordaTroView::class, pendingAction)
        navigator.startTordaTro(profile, documentVerificationSource)
    }

    private fun resumePendingActionOf(viewClass: KClass<out StatefulView>?) {
        // Does nothing when no action is stored for that class or when the stored value is not a
        // PendingViewAction.
        val pendingAction = pendingActionStore.take(viewClass) as? PendingViewAction ?: return
        resumePendingAction(pendingAction)
    }

    private fun resumePendingAction(pendingAction: PendingViewAction?) {
        // Acts only on BenefitsGrid; any other action is taken but ignored.
        when (pendingAction) {
            is BenefitsGrid -> openAsset(pendingAction.assetReference)
        }
    }

    fun handleBookingError(bookingError: AssetError) {
        when (bookingError) {
            is AssetError.ActionRequested -> {
                // Missing-document codes start the documents flow, with bookingTracker as the
                // document source. The booking then resumes through onDocumentsValidated.
                if (bookingError.errorCode in BookingErrorPresenter.missingDocumentActionIds) {
                    startDocumentsFlow(bookingError.assetReference, bookingTracker)
                } else if (bookingError.errorCode == "asset_not_available") {
                    showBookingError(bookingError)
                } else {
                    // A trackId containing the terms-not-signed dialog marker is only logged as a
                    // warning and returns early, so reportBookingError is skipped. A null
                    // actionRequested or trackId falls through to reportBookingError.
                    bookingError.error.actionRequested?.trackId?.let {
                        if (it.contains("terms_of_service_not_signed_show_dialog")) {
                            sendWarningToCrashlytics(bookingError)
                            return
                        }
                    }
                    reportBookingError(bookingError)
                }
            }

            is AssetError.DebtNeeded, ->
                openPaymentFlowForProduct(bookingError.assetReference.assetId)
        }
    }

    /**
     * Used for DebtNeeded, with the asset id as productId. Unlike openPaymentMethods, no pending
     * action is saved, so the asset is not reopened after payment.
     */
    fun openPaymentFlowForProduct(productId: String?) {
        navigator.startPaymentFlow(productId)
    }

    fun startDocumentsFlow(assetReference: AssetReference, documentVerificationSource: DocumentSource) {
        storeAndStartTordaTro(
            pendingAction = BenefitsGrid(assetReference),
            profile = assetReference.profile,
            documentVerificationSource = documentVerificationSource
        )
    }

    fun sendWarningToCrashlytics(bookingError: AssetError.ActionRequested) {
        loggerOf(this).warn("Booking error ${bookingError.errorCode}: terms of service not signed")
    }

    fun reportGooglePayCancel() {
        loggerOf(this).log("Error in Gpay Canceleled")
    }

    fun reportGooglePayError() {
        loggerOf(this).log("Error in Gpay Process")
    }
}
