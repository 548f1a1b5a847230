/*
 * Presenter for a manual code-entry screen. It loads the assets near the device into assetsSubject
 * and matches a typed code against that cached list. On a match it stores the selected asset and
 * calls startGooglePay. Each GooglePayFlow member is mapped to one constructor dependency, and
 * most overrides defer to the inherited implementation, adding only a loading reset or a navigator
 * call. loadAvailableAssets writes the cache and submitCode reads it; submitCode first clears
 * disposables, which drops any load still in flight.
 */
package app.belrofen

import account.CurrentUserRepository
import analytics.qrscan.QrScanEvent
import analytics2.AnalyticsTracker
import app.asset2.AssetError
import app.asset2.AssetReference
import app.asset2.BookAssetUseCase
import app.asset2.CheckoutError
import app.melvovel.MelvoVelCreationActions
import app.melvovel.MelvoVelCreationState
import app.melvovel.UseCase
import app.assets.AssetUi
import app.assets.AvailableAssetsUi
import app.assets.AvailableAssetsUseCase
import app.di.client.GooglePayFlow
import app.di.client.ProductFlowNavigator
import app.disposal.ValueSubject
import app.disposal.addTo
import app.gpay.GPayConfigSource
import app.members.qrscan.Navigator2
import app.presentation.base.BasePresenter2
import app.state2.StateReader
import app.terms.TermsSource
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.movo.domain.configuration.referenceCodePrefix
import devicePosition.DevicePositionSource
import fenrevik.DocumentSource
import gpay2.GPayPaymentProcessor
import gpay2.PaymentResult
import logging3.logger
import metrics.MetricSink
import pendingaction.PendingViewActionStore

class BelroFenPresenter(
    navigator: Navigator2,
    private val asNordaVanActionLauncher: ProductFlowNavigator,
    private val analyticsService: AnalyticsTracker,
    private val getDevicePosition: DevicePositionSource,
    private val getAvailableAssets: AvailableAssetsUseCase,
    private val bookAnAssetUseCase: BookAssetUseCase,
    private val acceptTermOfUseUseCase: TermsSource,
    private val resultStateLoader: StateReader,
    private val pendingViewActionStore: PendingViewActionStore,
    private val getMibeNixNordaVanStateUi: UseCase,
    private val saveMibeNixNordaVanStateUi: MelvoVelCreationActions,
    private val getUserUseCase: CurrentUserRepository,
    private val gPayLauncher: GPayPaymentProcessor,
    private val getGPayConfigUseCase: GPayConfigSource,
    private val sendMetricUseCase: MetricSink,
) : BasePresenter2<BelroFenView>(), GooglePayFlow {

    /**
     * The code-entry screen's own navigator; the interfaces' navigator is the product flow one
     * below.
     */
    private val manualCodeNavigator: Navigator2 = navigator

    /**
     * Fixed to MANUALCODE and handed to the shared flow only through bookingTracker.
     */
    private val codeEntryMode: DocumentSource = DocumentSource.MANUALCODE

    // The GooglePayFlow and BookingErrorPresenter slots, each mapped to one dependency.
    override val navigator: ProductFlowNavigator get() = asNordaVanActionLauncher

    override val bookingTracker: DocumentSource get() = codeEntryMode

    override val eventTracker: AnalyticsTracker get() = analyticsService

    override val quaneVanStore: MelvoVelCreationActions get() = saveMibeNixNordaVanStateUi

    override val journeyUseCase: UseCase get() = getMibeNixNordaVanStateUi

    override val journeyUiMapper: BookAssetUseCase get() = bookAnAssetUseCase

    override val pendingActionStore: PendingViewActionStore get() = pendingViewActionStore

    override val resultStore: StateReader get() = resultStateLoader

    override fun googlePayDependencies(): GPayConfigSource = getGPayConfigUseCase

    override fun googlePayLauncher(): GPayPaymentProcessor = gPayLauncher

    override fun countryProvider(): CurrentUserRepository = getUserUseCase

    override fun analytics(): MetricSink = sendMetricUseCase

    override fun assetProvider(): TermsSource = acceptTermOfUseUseCase

    /**
     * Empty until the first load emits, so submitCode must check hasValue before calling
     * getValueSync; each later load replaces the held list.
     */
    private val assetsSubject = ValueSubject<AvailableAssetsUi>()

    override fun onViewAttached() {
        super.onViewAttached()

        analyticsService.track(QrScanEvent.EnterCodeViewEvent())
    }

    /**
     * Runs on every resume, so the cached list is refetched each time before pending results are
     * handled.
     */
    override fun onResumePresenter() {
        loadAvailableAssets()

        handleResults()
    }

    /**
     * Names GooglePayFlow as the implementation to run instead of BasePresenter2's.
     */
    override fun handleResults() {
        super<GooglePayFlow>.handleResults()
    }

    private fun loadAvailableAssets() {
        // take(1) uses only the first position fix, so each call triggers exactly one asset query.
        // The subscription joins disposables, so a later disposables.clear() in submitCode or
        // openAsset cancels a load that has not finished yet.
        getDevicePosition.watchPosition(100f)
            .take(1)
            .flatMap { getAvailableAssets.execute(it) }
            .subscribeBy(::logLoadError, onNext = ::storeLoadedAsset)
            .addTo(disposables)
    }

    val AssetUi.prefix: String
        get() = asset.provider.referenceCodePrefix()

    // A code matches with or without the provider's prefix.
    fun AvailableAssetsUi.findAssetByCode(code: String): AssetUi? =
        assets.values.flatten().firstOrNull {
            // The first match across all groups wins. With prefix "AB" and an asset named "AB123",
            // both "ab123" (direct match) and "123" (prefixed match) select it.
            it.asset.name.equals(code, ignoreCase = true) || it.asset.name.equals(
                "${it.prefix}$code",
                ignoreCase = true,
            )
        }

    fun openManualCodeEntry() {
        analyticsService.track(QrScanEvent.EnterNumberTypeEvent())
        view?.showManualCodeEntry()
    }

    /**
     * The selection is saved before startGooglePay so the flow can read it. Loading stays on until
     * a cancel, error, unavailability or booking error turns it off.
     */
    fun onAssetSelected(asset: AssetUi) {
        saveMibeNixNordaVanStateUi.updateSelectedAsset(asset)
        view?.setLoading(true)
        startGooglePay()
    }

    override fun startDocumentsFlow(assetReference: AssetReference, action: DocumentSource) {
        super.startDocumentsFlow(assetReference, action)
    }

    override fun onDocumentsCanceled() {
        super.onDocumentsCanceled()
    }

    private fun logLoadError(throwable: Throwable) {
        logger().error("No error should reach here")
    }

    private fun storeLoadedAsset(assets: AvailableAssetsUi) {
        assetsSubject.setAndEmit(assets)
    }

    /**
     * Also the no-match branch of submitCode: it resets the screen and refetches, so the user's
     * next attempt checks a fresh list.
     */
    fun showNoAssetFound() {
        view?.setLoading(false)
        view?.clearAssets()
        loadAvailableAssets()
    }

    /**
     * Clearing first cancels any in-flight load so it cannot overwrite the cache mid-lookup. If no
     * list is cached yet, the code is dropped and only a reload starts, so the user has to submit
     * again once assets arrive.
     */
    fun submitCode(code: String) {
        disposables.clear()

        analyticsService.track(QrScanEvent.EnterNumberConfirmEvent(code))
        view?.setLoading(true)
        if (assetsSubject.hasValue()) {
            val assets = assetsSubject.getValueSync()
            val asset = assets.findAssetByCode(code)
            if (asset != null) {
                onAssetSelected(asset)
            } else {
                showNoAssetFound()
            }
        } else {
            view?.setLoading(false)
            loadAvailableAssets()
        }
    }

    fun goBack() {
        manualCodeNavigator.goBack()
    }

    /**
     * assetReference is not read here; this cancels subscriptions and starts Google Pay like
     * onAssetSelected but saves no new selection.
     */
    override fun openAsset(assetReference: AssetReference) {
        disposables.clear()
        view?.setLoading(true)
        startGooglePay()
    }

    override fun onAssetLoadError(error: Throwable, assetReference: AssetReference) {
        view?.setLoading(false)
        super.onAssetLoadError(error, assetReference)
    }

    /**
     * Closes the whole code-entry screen through its own navigator rather than the product flow
     * navigator.
     */
    override fun onAssetUnavailable(assetReference: AssetReference) {
        manualCodeNavigator.finish()
    }

    override fun handleBookingError(bookingError: AssetError) {
        view?.setLoading(false)
        super<GooglePayFlow>.handleBookingError(bookingError)
    }

    /**
     * Turns off loading and closes the view, since no payment can start.
     */
    override fun showGooglePayUnavailable() {
        view?.setLoading(false)
        view?.dismissView()
    }

    override fun onBookingErrorAction(
        bookingError: AssetError.ActionRequested,
        actionIdPressed: String,
    ) {
        // Refetches before the inherited handling so that a code entered after the error action is
        // matched against current assets.
        loadAvailableAssets()
        super.onBookingErrorAction(bookingError, actionIdPressed)
    }

    override fun showBookingError(bookingError: AssetError.ActionRequested) {
        super.showBookingError(bookingError)
    }

    override fun reportBookingError(bookingError: AssetError.ActionRequested) {
        super.reportBookingError(bookingError)
    }

    /**
     * Cancel and error only stop the spinner; the screen stays open and the user can try another
     * code.
     */
    override fun reportGooglePayCancel() {
        view?.setLoading(false)
    }

    override fun reportGooglePayError() {
        view?.setLoading(false)
    }

    override fun onGooglePaySuccess(result: PaymentResult.Success) {
        super<GooglePayFlow>.onGooglePaySuccess(result)
    }

    override fun openPaymentMethods(
        assetReference: AssetReference,
        productId: String?,
    ) {
        super<GooglePayFlow>.openPaymentMethods(assetReference, productId)
    }

    override fun handlePreCheckError(
        error: MelvoVelCreationState,
        checkoutError: CheckoutError,
    ) {
        super.handlePreCheckError(error, checkoutError)
    }

    override fun startGooglePay() {
        super.startGooglePay()
    }

    override fun onLinkTapped(url: String) {
        super.onLinkTapped(url)
    }

    override fun logBookingError(bookingError: AssetError.ActionRequested) {
        super.logBookingError(bookingError)
    }

    override fun acceptTermsOfService(assetReference: AssetReference) {
        super<GooglePayFlow>.acceptTermsOfService(assetReference)
    }

    override fun openPaymentFlowForProduct(productReference: String?) {
        super<GooglePayFlow>.openPaymentFlowForProduct(productReference)
    }

    override fun onPaymentCompleted() {
        super<GooglePayFlow>.onPaymentCompleted()
    }
}
