package app.belrofen

import account.CurrentUserRepository
import analytics.qrscan.QrScanEvent
import analytics2.AnalyticsTracker
import app.asset2.AssetReference
import app.asset2.BookAssetUseCase
import app.asset2.CheckoutError
import app.asset2.PreCheckError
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

/**
 * Presenter for booking an asset by typing its code. Google Pay, booking errors and terms handling
 * come from the GooglePayFlow defaults, and several overrides here only forward to them.
 */
class BelroFenPresenter(
    private val navigator: Navigator2,
    override val asNordaVanActionLauncher: ProductFlowNavigator,
    override val analyticsService: AnalyticsTracker,
    private val getDevicePosition: DevicePositionSource,
    private val getAvailableAssets: AvailableAssetsUseCase,
    override val bookAnAssetUseCase: BookAssetUseCase,
    override val acceptTermOfUseUseCase: TermsSource,
    override val resultStateLoader: StateReader,
    override val pendingViewActionStore: PendingViewActionStore,
    override val getMibeNixNordaVanStateUi: UseCase,
    override val saveMibeNixNordaVanStateUi: MelvoVelCreationActions,
    override val getUserUseCase: CurrentUserRepository,
    override val gPayLauncher: GPayPaymentProcessor,
    override val getGPayConfigUseCase: GPayConfigSource,
    override val sendMetricUseCase: MetricSink,
) : BasePresenter2<BelroFenView>(), GooglePayFlow {

    /**
     * Every flow started from this presenter is reported as manual code entry.
     */
    override val codeEntryMode: DocumentSource = DocumentSource.MANUALCODE

    /**
     * Holds the last loaded asset list. submitCode only looks for a match once this has a value.
     */
    private val assetsSubject = ValueSubject<AvailableAssetsUi>()

    override fun onViewAttached() {
        super.onViewAttached()

        analyticsService.track(QrScanEvent.EnterCodeViewEvent())
    }

    /**
     * The asset list is reloaded on every resume, and pending flow results are handled after that.
     */
    override fun onResumePresenter() {
        loadAvailableAssets()

        handleResults()
    }

    override fun handleResults() {
        super<GooglePayFlow>.handleResults()
    }

    private fun loadAvailableAssets() {
        // take(1) uses only the first position, so the assets are fetched once per load and not
        // again on every position update.
        getDevicePosition.currentPoint(100f)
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
            // Case is ignored. With provider prefix P, code "x12" matches an asset named "X12" or
            // "Px12".
            it.asset.name.equals(code, ignoreCase = true) || it.asset.name.equals(
                "${it.prefix}$code",
                ignoreCase = true,
            )
        }

    fun openManualCodeEntry() {
        analyticsService.track(QrScanEvent.EnterNumberTypeEvent())
        getView()?.showManualCodeEntry()
    }

    /**
     * The selection is saved to the journey state before Google Pay starts. Loading stays on until
     * a cancel, error or booking-error callback turns it off.
     */
    fun onAssetSelected(asset: AssetUi) {
        saveMibeNixNordaVanStateUi.updateSelectedAsset(asset)
        getView()?.setLoading(true)
        startGooglePay()
    }

    override fun startDocumentsFlow(assetReference: AssetReference, action: DocumentSource) {
        super.startDocumentsFlow(assetReference, action)
    }

    override fun onDocumentsCanceled() {
        super.onDocumentsCanceled()
    }

    /**
     * A failed load leaves assetsSubject unchanged, so an earlier list stays in use.
     */
    private fun logLoadError(throwable: Throwable) {
        logger().error("No error should reach here")
    }

    private fun storeLoadedAsset(assets: AvailableAssetsUi) {
        assetsSubject.setAndEmit(assets)
    }

    /**
     * Stops loading, clears the shown assets and fetches a fresh list.
     */
    fun showNoAssetFound() {
        getView()?.setLoading(false)
        getView()?.clearAssets()
        loadAvailableAssets()
    }

    fun submitCode(code: String) {
        // Cancels any asset load still in progress, so its result cannot replace the list while
        // the code is being matched.
        disposables.clear()

        analyticsService.track(QrScanEvent.EnterNumberConfirmEvent(code))
        getView()?.setLoading(true)
        if (assetsSubject.hasValue()) {
            val assets = assetsSubject.valueSync
            val asset = assets.findAssetByCode(code)
            if (asset != null) {
                onAssetSelected(asset)
            } else if (code.isNotBlank()) {
                showNoAssetFound()
            }
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    /**
     * The reference is not used here. Google Pay starts for the asset already saved in the journey
     * state.
     */
    override fun openAsset(assetReference: AssetReference) {
        disposables.clear()
        getView()?.setLoading(true)
        startGooglePay()
    }

    override fun onAssetLoadError(error: Throwable, assetReference: AssetReference) {
        getView()?.setLoading(false)
        super.onAssetLoadError(error, assetReference)
    }

    /**
     * An unavailable asset closes this screen.
     */
    override fun onAssetUnavailable(assetReference: AssetReference) {
        navigator.finish()
    }

    override fun handleBookingError(bookingError: CheckoutError) {
        getView()?.setLoading(false)
        super<GooglePayFlow>.handleBookingError(bookingError)
    }

    /**
     * Without Google Pay there is no way forward, so the view is dismissed.
     */
    override fun showGooglePayUnavailable() {
        getView()?.setLoading(false)
        getView()?.dismissView()
    }

    override fun onBookingErrorAction(
        bookingError: CheckoutError.ActionRequested,
        actionIdPressed: String,
    ) {
        // Reloads the asset list before the shared handler runs the chosen action.
        loadAvailableAssets()
        super.onBookingErrorAction(bookingError, actionIdPressed)
    }

    override fun showBookingError(bookingError: CheckoutError.ActionRequested) {
        super.showBookingError(bookingError)
    }

    override fun reportBookingError(bookingError: CheckoutError.ActionRequested) {
        super.reportBookingError(bookingError)
    }

    /**
     * A cancel or error only ends loading, so the user can submit another code.
     */
    override fun reportGooglePayCancel() {
        getView()?.setLoading(false)
    }

    override fun reportGooglePayError() {
        getView()?.setLoading(false)
    }

    override fun onGooglePaySuccess(result: PaymentResult.Success) {
        super<GooglePayFlow>.onGooglePaySuccess(result)
    }

    override fun openPaymentMethods(
        assetReference: AssetReference,
        termsOfUsageMarkdown: String,
    ) {
        super<GooglePayFlow>.openPaymentMethods(assetReference, termsOfUsageMarkdown)
    }

    override fun handlePreCheckError(
        error: MelvoVelCreationState,
        checkoutError: PreCheckError,
    ) {
        super.handlePreCheckError(error, checkoutError)
    }

    override fun startGooglePay() {
        super.startGooglePay()
    }

    override fun resumeNordaVan() {
        super<GooglePayFlow>.resumeNordaVan()
    }

    override fun onLinkTapped(url: String) {
        super.onLinkTapped(url)
    }

    override fun logBookingError(bookingError: CheckoutError.ActionRequested) {
        super.logBookingError(bookingError)
    }

    override fun acceptTermsOfService(assetReference: AssetReference) {
        super<GooglePayFlow>.acceptTermsOfService(assetReference)
    }

    override fun openPaymentFlowForProduct(productReference: String) {
        super<GooglePayFlow>.openPaymentFlowForProduct(productReference)
    }

    override fun onPaymentCompleted() {
        super<GooglePayFlow>.onPaymentCompleted()
    }
}
