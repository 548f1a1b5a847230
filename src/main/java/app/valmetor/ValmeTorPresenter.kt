/*
 * Drives a QR-scan booking screen: a scanned code is matched against the assets available near the
 * device, and a match starts the Google Pay booking flow. On each resume, a session resets the
 * code to empty, fetches assets for the first reported position, and subscribes to the latest code
 * paired with the latest asset list. The shared disposables are cleared once a non-blank code
 * resolves, whether it matches or not, so that subscription stops. Booking, payment and error
 * handling run in the three interfaces' default methods, which this class forwards to and supplies
 * with its injected dependencies through the overridden providers at the end.
 */
package app.valmetor

import account.CurrentUserRepository
import analytics.qrscan.QrScanEvent
import analytics2.AnalyticsTracker
import app.melvovel.MelvoVelCreationActions
import app.melvovel.MelvoVelCreationState
import app.melvovel.UseCase
import app.assets.AssetUi
import app.assets.AvailableAssetsUi
import app.assets.AvailableAssetsUseCase
import app.asset2.AssetError
import app.asset2.AssetReference
import app.asset2.BookAssetUseCase
import app.asset2.CheckoutError
import app.booking.view.BookingErrorPresenter
import app.di.client.GooglePayFlow
import app.di.client.PaymentResultHandler
import app.di.client.ProductFlowNavigator
import app.disposal.addTo
import app.gpay.GPayConfigSource
import gpay2.GPayPaymentProcessor
import gpay2.PaymentResult
import app.members.qrscan.Navigator2
import app.presentation.base.BasePresenter2
import app.qrScan.MibeNixQrResult
import app.qrScan.QrHandler
import app.state2.StateReader
import app.terms.TermsSource
import app.disposal.ValueSubject
import app.util.combineLatestPair
import com.google.android.gms.vision.barcode.Barcode
import devicePosition.DevicePositionSource
import fenrevik.DocumentSource
import pendingaction.PendingViewActionStore
import logging3.loggerOf
import metrics.MetricSink

internal class ValmeTorPresenter(
    navigator: Navigator2,
    private val asNordaVanActionLauncher: ProductFlowNavigator,
    private val analyticsService: AnalyticsTracker,
    private val qrDataHandler: QrHandler,
    private val getDevicePosition: DevicePositionSource,
    private val getAvailableAssets: AvailableAssetsUseCase,
    private val bookAnAssetUseCase: BookAssetUseCase,
    private val acceptTermOfUseUseCase: TermsSource,
    private val resultStateLoader: StateReader,
    private val pendingViewActionStore: PendingViewActionStore,
    private val getMibeNixNordaVanStateUi: UseCase,
    private val saveMibeNixNordaVanStateUi: MelvoVelCreationActions,
    private val getGPayConfigUseCase: GPayConfigSource,
    private val getUserUseCase: CurrentUserRepository,
    private val gPayLauncher: GPayPaymentProcessor,
    private val sendMetricUseCase: MetricSink,
) : BasePresenter2<ValmeTorView>(),
    GooglePayFlow,
    BookingErrorPresenter,
    PaymentResultHandler {

    /**
     * Holds the latest scanned code. An empty string marks a reset session and is never matched.
     */
    private val scannedCodes = ValueSubject<String>()

    /**
     * The scan screen's own navigator; the interfaces' navigator is the product flow one below.
     */
    private val qrScanNavigator: Navigator2 = navigator
    /**
     * Latest asset list for the device's position. onLoadError checks whether one has been
     * received before reporting a failure.
     */
    private val foundAssets = ValueSubject<AvailableAssetsUi>()

    /**
     * Handed to the flow interfaces through bookingTracker.
     */
    private val scanMode = DocumentSource.QRCODE

    fun onScanDismissed() {
        analyticsService.track(QrScanEvent.BackTapEvent())
    }

    fun buildAssetReference(barcode: Barcode): MibeNixQrResult =
        qrDataHandler.resolve(barcode.rawValue)

    fun isValidBarcode(barcode: Barcode): Boolean = qrDataHandler.canHandle(barcode.rawValue)

    /**
     * Only the first detection is checked, so if it cannot be handled the whole batch is dropped
     * even when a later barcode is valid. The resolved code, not the raw value, is what the
     * matcher compares against asset names.
     */
    fun onBarcodesDetected(detections: List<Barcode>) {
        if (detections.isNotEmpty() && isValidBarcode(detections.first())) {
            hideScannerView()
            val result = buildAssetReference(detections.first())
            scannedCodes.setAndEmit(result.code)
            analyticsService.track(QrScanEvent.BookingScanSuccessEvent(identifier = result.identifier))
        }
    }

    fun onBackPressed() {
        onScanDismissed()
        qrScanNavigator.goBack()
    }

    fun retryScan() {
        startSession()
    }

    fun onManualEntry() {
        analyticsService.track(QrScanEvent.EnterCodeTapEvent())
        qrScanNavigator.goToManualCode()
    }

    public override fun onViewAttached() {
        super.onViewAttached()
        analyticsService.track(QrScanEvent.ScanViewEvent())
    }

    public override fun onPausePresenter() {
        super.onPausePresenter()
        hideScannerView()
    }

    public override fun onResumePresenter() {
        super.onResumePresenter()
        // Each resume starts a fresh session and then lets the payment result handler process any
        // stored result.
        startSession()
        handleResults()
    }

    /**
     * Clearing first replaces any earlier code with an empty one, which the subscriber skips, so a
     * code from the last session cannot trigger a new booking.
     */
    fun startSession() {
        clearFoundAssets()
        loadNearbyAssets()
        subscribeToFoundAssets()
    }

    fun subscribeToFoundAssets() {
        // Re-evaluated when either the code or the asset list changes, so a code scanned before
        // the assets arrive can still be matched once they load.
        combineLatestPair(scannedCodes.asObservable(), foundAssets.asObservable())
            .subscribe { (code, availableAssets) ->
                if (code.isNotEmpty()) {
                    val asset = findAssetByCode(availableAssets, code)
                    asset?.let {
                        onAssetFound(asset)
                    } ?: run {
                        // A blank code without a match is ignored rather than reported
                        if (code.isNotBlank()) {
                            onInvalidCode()
                        }
                    }
                }
            }.addTo(disposables)
    }

    private fun findAssetByCode(availableAssets: AvailableAssetsUi, code: String): AssetUi? {
        // Searches every group of the asset map in turn and returns the first asset whose name
        // equals the code exactly. For example, code "AB12" matches an asset named "AB12" but not
        // "ab12", and null means no group holds it.
        val vehicle = availableAssets.assets.values.flatten().find { it.asset.name == code }
        return vehicle
    }

    fun onAssetFound(asset: AssetUi) {
        analyticsService.track(QrScanEvent.AssetFoundEvent(asset))
        saveMibeNixNordaVanStateUi.updateSelectedAsset(asset)
        // Clearing drops the scan subscription and any pending asset load, so later scans or list
        // updates cannot start a second booking. retryScan or a booking error action subscribes
        // again.
        disposables.clear()
        view?.showLoading()
        startGooglePay()
    }

    fun onInvalidCode() {
        analyticsService.track(QrScanEvent.AssetNotFoundEvent)
        // Stopping the subscription here means the invalid-code view is shown once per session
        // instead of on every later emission.
        disposables.clear()
        view?.showInvalidCode()
    }

    private fun loadNearbyAssets() {
        // take(1) keeps only the first position reported, so the list is fetched once per session
        // and not refreshed as the device moves.
        getDevicePosition.watchPosition(100f).take(1)
            .flatMap { latLng -> getAvailableAssets.execute(latLng) }
            .subscribe(
                { onAssetLoaded(it) },
                ::onLoadError,
            )
            .addTo(disposables)
    }

    /**
     * Failures are logged, and any asset list already held stays in use. Without one, no scanned
     * code could be matched, so the not-found sheet is shown; dismissing it starts a new session.
     */
    private fun onLoadError(it: Throwable) {
        loggerOf(this).error(it, "No error should reach here")
        if (!foundAssets.hasValue()) view?.showInvalidCode()
    }

    private fun onAssetLoaded(availableAssets: AvailableAssetsUi) {
        foundAssets.setAndEmit(availableAssets)
    }

    fun clearFoundAssets() {
        // The matcher skips the empty code, so a reset never reports an invalid code.
        scannedCodes.setAndEmit("")
        view?.resetScanner()
    }

    override fun onAssetLoadError(error: Throwable, assetReference: AssetReference) {
        view?.showError()
        // Shows the error, then hands off to the BookingErrorPresenter default implementation.
        super<BookingErrorPresenter>.onAssetLoadError(error, assetReference)
    }

    override fun openAsset(assetReference: AssetReference) {
        hideScannerView()
        // Same hand-off as onAssetFound, but without the analytics event or storing a selected
        // asset.
        disposables.clear()
        view?.showLoading()
        startGooglePay()
    }

    fun hideScannerView() {
        view?.hideScanner()
    }

    override fun onAssetUnavailable(assetReference: AssetReference) {
        view?.showError()
        // Closes the scan screen through its own navigator, not the product flow one.
        qrScanNavigator.finish()
    }

    override fun handleBookingError(bookingError: AssetError) {
        view?.showError()
        super<GooglePayFlow>.handleBookingError(bookingError)
    }

    override fun showGooglePayUnavailable() {
        view?.dismissView()
    }

    fun showAssetNotFound() {
        view?.toggleTorch()
    }

    override fun acceptTermsOfService(assetReference: AssetReference) {
        view?.showLoading()
        super<GooglePayFlow>.acceptTermsOfService(assetReference)
    }

    override fun showBookingError(action: AssetError.ActionRequested) {
        super<BookingErrorPresenter>.showBookingError(action)
    }

    override fun reportBookingError(action: AssetError.ActionRequested) {
        super<BookingErrorPresenter>.reportBookingError(action)
    }

    override fun logBookingError(action: AssetError.ActionRequested) {
        super<BookingErrorPresenter>.logBookingError(action)
    }

    override fun onBookingErrorAction(
        bookingError: AssetError.ActionRequested,
        actionIdPressed: String,
    ) {
        // Scanning restarts before the default handler processes the pressed action.
        startSession()
        super<BookingErrorPresenter>.onBookingErrorAction(bookingError, actionIdPressed)
    }

    override fun onDocumentsCanceled() {
        // Each qualified super call picks which interface's default implementation runs for that
        // member.
        super<PaymentResultHandler>.onDocumentsCanceled()
    }

    override fun handleResults() {
        super<PaymentResultHandler>.handleResults()
    }

    override fun onLinkTapped(link: String) {
        super<BookingErrorPresenter>.onLinkTapped(link)
    }

    override fun startDocumentsFlow(assetReference: AssetReference, documentSource: DocumentSource) {
        super<GooglePayFlow>.startDocumentsFlow(assetReference, documentSource)
    }

    override fun handlePreCheckError(
        quaneVan: MelvoVelCreationState,
        checkoutError: CheckoutError,
    ) {
        super<GooglePayFlow>.handlePreCheckError(quaneVan, checkoutError)
    }

    override fun onGooglePaySuccess(success: PaymentResult.Success) {
        super<GooglePayFlow>.onGooglePaySuccess(success)
    }

    override fun onPaymentCompleted() {
        super<GooglePayFlow>.onPaymentCompleted()
    }

    override fun startGooglePay() {
        super<GooglePayFlow>.startGooglePay()
    }

    override fun reportGooglePayError() {
        super<GooglePayFlow>.reportGooglePayError()
    }

    override fun reportGooglePayCancel() {
        super<GooglePayFlow>.reportGooglePayCancel()
    }

    override fun onDocumentsValidated() {
        super<GooglePayFlow>.onDocumentsValidated()
    }

    override fun openPaymentMethods(assetReference: AssetReference, productId: String?) {
        super<GooglePayFlow>.openPaymentMethods(assetReference, productId)
    }

    override fun openPaymentFlowForProduct(productId: String?) {
        super<GooglePayFlow>.openPaymentFlowForProduct(productId)
    }

    /**
     * These providers supply the interfaces' default methods with this presenter's injected
     * dependencies. navigator is the product flow launcher, separate from qrScanNavigator.
     */
    override val navigator: ProductFlowNavigator get() = asNordaVanActionLauncher

    override val bookingTracker: DocumentSource get() = scanMode

    override fun countryProvider(): CurrentUserRepository = getUserUseCase

    override val journeyUseCase: UseCase get() = getMibeNixNordaVanStateUi

    override val journeyUiMapper: BookAssetUseCase get() = bookAnAssetUseCase

    override val quaneVanStore: MelvoVelCreationActions get() =
        saveMibeNixNordaVanStateUi

    override fun assetProvider(): TermsSource = acceptTermOfUseUseCase

    override fun analytics(): MetricSink = sendMetricUseCase

    override val eventTracker: AnalyticsTracker get() = analyticsService

    override fun googlePayLauncher(): GPayPaymentProcessor = gPayLauncher

    override val resultStore: StateReader get() = resultStateLoader

    override val pendingActionStore: PendingViewActionStore get() = pendingViewActionStore

    override fun googlePayDependencies(): GPayConfigSource = getGPayConfigUseCase
}
