/*
 * Runs a checkout screen on top of a map: the presenter pushes a MibeNixCheckoutState into
 * renderState, which fans it out to map markers, the route, the slider banner, a floating tooltip
 * and a Compose screen. Route and banner go through delegated properties that redraw only when
 * their value changes, and the Compose screen reads uiState, a Compose state object, so assigning
 * it triggers recomposition. Taps in the Compose screen, on map markers and in error dialogs are
 * passed back to presenter methods. Features of the host activity are reached through optional
 * casts, so they do nothing when the host lacks them. The lifecycle observer is obtained in
 * onAttach, registered in onCreate, removed in onDestroy and dropped in onDetach.
 */
package mibenix.checkout

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import welvedex.WelveDexDialog
import app.asset2.AssetError
import app.asset2.AssetReference
import app.assets.AssetUi
import app.assets.VehicleType
import app.banner.domain.Banner
import banner6.BannerStyle
import banner2.anchoredBanner
import com.cydaza.rider.databinding.ViewComposeBinding
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.error.showErrorFromFragment
import app.error.showErrorWithLinks
import app.imageloader.TextWrapper
import app.imageloader.asResource
import app.imageloader.dpToPxInt
import app.journey.routing.NavigationActions
import app.journey.routing.RegionsView
import app.journey.routing.TooltipView
import app.lifecycle.PresenterField
import app.map.overlay.MapPoint
import app.map.overlay.MapPointList
import app.map.overlay.ZoomLevel
import app.marker2.AssetMarkerUI
import app.marker2.toAssetMarkerUI
import app.sliderbanner.BannerViewContent
import app.ui.utils.directionalWeight
import app.ui.utils.runOnNextLayoutChange
import com.cydaza.movo.domain.regions.ASRegion
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import com.cydaza.slideup.SliderContainer
import app.lifecycle.FragmentObserver
import app.observer.ObserverComponent
import maps.route.RouteSegmentFactory
import theme4.AppTheme as MibeNixTheme
import transportmode.TransportMode
import ui.map.BaseMapFragment
import viewbinding.FragmentViewBindingProperty

class MibeNixCheckoutFragment : BaseMapFragment(), AssetView {

    companion object

    /**
     * View binding for R.layout.view_compose; its composedView hosts the Compose content set in
     * setupViews and is the view watched for the next layout change in onRouteReady.
     */
    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    override val sliderConfig: SliderContainer.HandlerState = SliderContainer.HandlerState(
        cornerRadius = 12f
    )

    /**
     * Delegated so that assigning a different value calls showBanner, while reassigning an equal
     * value does not redraw.
     */
    private var bannerViewContent: BannerViewContent? by BannerContentDelegate(null, this)
    /**
     * Delegated so that assigning a different path calls drawRouteFromPath, so an unchanged route
     * is not cleared and redrawn on every renderState.
     */
    private var route: String? by RouteDelegate(null, this)

    /**
     * These host getters look up the current activity on every access and yield null while
     * detached or when the activity lacks the interface, which turns each call made through them
     * into a no-op.
     */
    private val tooltipHost: TooltipView?
        get() = activity as? TooltipView
    private val regionsHost: RegionsView?
        get() = activity as? RegionsView
    private val bannerHost: NavigationActions?
        get() = activity as? NavigationActions
    override val layoutId: Int = R.layout.view_compose

    /**
     * Assigned in onAttach from injectPresenter; any access before that throws
     * UninitializedPropertyAccessException.
     */
    @PresenterField
    override lateinit var presenter: MibeNixCheckoutPresenter

    /** Currently used [WelveDexDialog], so we can dismiss if needed. */
    private var currentAssetDialog: WelveDexDialog? = null

    /**
     * The base class handles the selection first, then the marker is forwarded to the presenter.
     */
    override fun onAssetMarkerSelected(assetMarkerUI: AssetMarkerUI) {
        super.onAssetMarkerSelected(assetMarkerUI)
        presenter.onAssetMarkerClicked(assetMarkerUI)
    }

    /**
     * The camera move runs inside runOnMap with the map it supplies, centring on the point at
     * neighbourhood zoom.
     */
    override fun showMapPoint(mapPoint: MapPoint, animated: Boolean) {
        runOnMap { map ->
            map.centerMapCameraAtPoint(mapPoint, ZoomLevel.NEIGHBOURHOOD, animated)
        }
    }

    override fun dismiss() = close()

    override fun showAssetError(assetReference: AssetReference) {
        super<AssetView>.showAssetError(assetReference)
    }

    /**
     * Compose snapshot state read by checkoutContent; each assignment in setUiState makes
     * MibeNixCheckoutScreen recompose with the new screen state.
     */
    private var uiState by mutableStateOf(MibeNixCheckoutScreenState())

    /**
     * Set in onAttach, registered in onCreate, removed in onDestroy and cleared in onDetach, so
     * its registration follows the fragment lifecycle.
     */
    private var lifecycleObserver: FragmentObserver? = null

    override fun showLoading() {
        tooltipHost?.hide()
    }

    override fun onCollapsed() {
        super.onCollapsed()
        tooltipHost?.hide()
    }

    /**
     * The asset sheet is dismissed only after the composed view's next layout change, not at the
     * moment the route is ready.
     */
    override fun onRouteReady() {
        super.onRouteReady()
        binding.composedView.runOnNextLayoutChange {
            dismissAssetSheet()
        }
    }

    private fun onBookingErrorAction(error: AssetError.ActionRequested, actionId: String) {
        presenter.onBookingErrorAction(error, actionId)
    }

    private fun onBookingErrorRetry(error: AssetError.ActionRequested, actionId: String) {
        presenter.onBookingErrorAction(error, actionId)
    }

    private fun onUrlOpened(url: String) {
        presenter.onLinkTapped(url)
    }

    /**
     * Matches by asset id; when selectedAssetUI is null the right side is null, so an asset with a
     * non-null id never matches.
     */
    private fun isSameAsset(selectedAssetUI: AssetUi?, assetUI: AssetUi): Boolean {
        return assetUI.asset.id == selectedAssetUI?.asset?.id
    }

    override fun renderBookingError(bookingError: AssetError.ActionRequested) {
        // Action buttons in the error are routed back to the presenter with the chosen action id.
        showErrorFromFragment(bookingError, ::onBookingErrorAction)
    }

    override fun renderBookingErrorDetails(bookingError: AssetError.ActionRequested) {
        // Variant that also renders links: link taps go to presenter.onLinkTapped and the action
        // button to presenter.onBookingErrorAction.
        showErrorWithLinks(
            error = bookingError,
            onAction = ::onBookingErrorRetry,
            onHyperlinkClicked = ::onUrlOpened
        )
    }

    override fun showRoute(origin: Point, assetLocation: Point) {
        // Fits the camera to a box around both points, using calculateZoom's result as the
        // padding.
        mapView?.fitBounds(MapPointList(listOf(origin, assetLocation).map { MapPoint(it) }), padding = calculateZoom(origin, assetLocation))
    }
    private fun calculateZoom(origin: Point, assetLocation: Point): Int {
        // The weight is truncated before scaling: a weight of 2.7 becomes 2, giving 2 * 70 + 42 =
        // 182, and any weight from 0 up to but not including 1 gives 42.
        return origin.directionalWeight(assetLocation).toInt() * 70 + 42
    }

    override var toolbarConfiguration: ToolbarConfig = ToolbarConfig(ToolbarConfig.LeftButtonType.FLOATING, false)

    override fun setupViews() {
        super.setupViews()
        // The Compose tree is installed once here; it reads uiState, so later renderState calls
        // update it without calling setContent again.
        binding.composedView.setContent {
            setupViewsContent()
        }
    }

    private fun setBannerContent(banner: BannerViewContent?) {
        bannerViewContent = banner
    }

    /**
     * Applies a full state snapshot in a fixed order: selection, then available assets, banner and
     * route through their change-checking delegates, then the help hint is hidden, the loading
     * flag and floating banner applied, and finally the Compose screen state replaced.
     */
    override fun renderState(state: MibeNixCheckoutState) {
        updateSelectedAsset(state.assetUI)
        updateAvailableAssets(state.assetUI, state.availableAssets)
        setBannerContent(state.banner)
        setRoute(state.route)
        bannerHost?.hideHelp()
        setLoadingAssets(state.areAssetsBeingRequested)
        showFloatingBanner(state.floatingBannerConfig)
        setUiState(state.screenState)
    }

    /**
     * Renamed for the JVM so this method cannot clash with the setter name the uiState property
     * gets.
     */
    @JvmName("uiStateOf")
    private fun setUiState(screenState: MibeNixCheckoutScreenState) {
        uiState = screenState
    }

    override fun hideLoading() {
        // Moves the slider by 100 dp and, in the callback passed to that animation, by minus 100
        // dp; nothing happens while sliderListener is null.
        sliderListener?.let { slider ->
            slider.animate(100.dpToPxInt()) {
                slider.animate((-100).dpToPxInt())
            }
        }
    }

    @Composable
    private fun setupViewsContent() {
        // Dark mode is chosen by the R.bool.dark_theme_enabled resource.
        MibeNixTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
            checkoutContent()
        }
    }

    @Composable
    private fun checkoutContent() {
        // The screen callbacks are presenter method references, so taps go straight to the
        // presenter.
        MibeNixCheckoutScreen(
            screenState = uiState,
            onActionClick = presenter::onActionButtonClicked,
            onPriceInfoClick = presenter::onMoreInfoOnAssetTapped,
            onPaymentMethodClick = presenter::onPaymentMethodClicked
        )
    }

    override fun findAsset(
        reference: String,
        onAssetFound: (AssetUi) -> Unit,
        onAssetNotFound: () -> Unit
    ) {
        // Does nothing when the fragment has no activity; otherwise the search sheet is opened
        // through whenResumed, with the activity passed in as it.
        activity?.whenResumed {
            showAssetSearchSheet(
                reference = reference,
                onAssetFound = onAssetFound,
                onAssetNotFound = onAssetNotFound,
                activity = it
            )
        }
    }

    override fun isExpandable(): Boolean {
        // Always reports expandable and, as a side effect, asks the presenter to reset on every
        // query.
        presenter.onResetRequested()
        return true
    }

    override fun showRegions(regions: List<ASRegion>) {
        regionsHost?.showRegions(regions)
    }

    override fun hideRegions() {
        regionsHost?.clearRegions()
    }

    override fun dismissView() {
        // The dialog appears only when a context exists and the host is an AppCompatActivity; the
        // merchant name fills title and description, and accepting calls
        // presenter.openPaymentMethods(false).
        context?.let { ctx ->
            val merchantName = ctx.getString(R.string.gpay_name)
            val activity = (activity as? AppCompatActivity)
            activity?.whenResumed {
                // Created and shown on the UI thread, tagged with the dialog class name.
                activity.runOnUiThread {
                    VerticalAlertDialog.factory.create(
                        configuration = VerticalAlertDialogConfiguration(
                            titleText = TextWrapper(
                                R.string.native_payment_method_not_supported_title to arrayOf(merchantName)
                            ),
                            descriptionText = TextWrapper(
                                R.string.native_payment_method_not_supported_description to arrayOf(
                                    merchantName
                                )
                            ),
                            acceptButtonText = TextWrapper(R.string.native_payment_method_not_supported_payments_action),
                            cancelButtonText = TextWrapper(R.string.cancel),
                            onAccept = {
                                presenter.openPaymentMethods(false)
                            }
                        )
                    ).show(activity.supportFragmentManager, VerticalAlertDialog::class.java.name)
                }
            }
        }
    }

    override fun showError() {
        // Checked first because Fragment.getString needs an attached context and throws without
        // one.
        if (context != null) {
            val merchantName = getString(R.string.gpay_name)
            val activity = (activity as? AppCompatActivity)
            activity?.whenResumed {
                activity.runOnUiThread {
                    // Error variant: an illustration instead of a title, the merchant name
                    // inserted twice into the description, and only an accept button.
                    VerticalAlertDialog.factory.create(
                        configuration = VerticalAlertDialogConfiguration(
                            R.drawable.il_error_credit_dialog.asResource(),
                            titleText = null,
                            descriptionText = TextWrapper(
                                R.string.native_payment_method_error_description to arrayOf(merchantName, merchantName)
                            ),
                            acceptButtonText = TextWrapper(R.string.native_payment_method_error_ok)
                        )
                    ).show(activity.supportFragmentManager, VerticalAlertDialog::class.java.name)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if injectPresenter returns any other presenter type;
        // presenter and observer are set here so onCreate can register the observer.
        presenter = injectPresenter() as MibeNixCheckoutPresenter
        lifecycleObserver = ObserverComponent.from(this).fragmentObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObserver?.let {
            lifecycle.addObserver(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after the base onDestroy; the reference itself is kept until onDetach
        // clears it.
        lifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleObserver = null
    }

    private fun setLoadingAssets(areAssetsBeingRequested: Boolean) {
        mapView?.setLoadingAssets(areAssetsBeingRequested)
    }

    private fun updateSelectedAsset(assetUI: AssetUi?) {
        // Nothing happens when there is no journey host or marker manager; with no selection, null
        // is passed on.
        getJourneyHost()?.markerManager?.toggleAssetSelection(assetUI?.toAssetMarkerUI())
    }

    private fun updateAvailableAssets(selectedAssetUI: AssetUi?, availableAssets: Map<VehicleType, List<AssetUi>>) {
        // Drops the selected asset from each vehicle type's list before converting to markers:
        // with selected id 7, ids [5, 7, 9] become markers for 5 and 9. Keys stay even when their
        // list ends up empty.
        val assetUIs = availableAssets.mapValues { asset ->
            asset.value.filterNot { assetUI ->
                isSameAsset(selectedAssetUI, assetUI)
            }.map(AssetUi::toAssetMarkerUI)
        }
        getJourneyHost()?.markerManager?.updateAssets(assets = assetUIs)
    }

    private fun dismissAssetSheet() {
        // updateState runs before the slider is collapsed with an argument of 0.
        updateState()
        sliderListener?.collapse(0)
    }

    private fun showAssetSearchSheet(
        reference: String,
        onAssetFound: (AssetUi) -> Unit,
        onAssetNotFound: () -> Unit,
        activity: FragmentActivity
    ) {
        // Any tracked dialog is dismissed first, so only the newest search dialog is held in
        // currentAssetDialog.
        currentAssetDialog?.dismiss()
        currentAssetDialog = WelveDexDialog.newInstance(reference)
            .withAssetListener(onAssetFound)
            .withDismissListener { onAssetNotFound() }
        currentAssetDialog?.show(activity.supportFragmentManager, WelveDexDialog::class.java.name)
    }

    @JvmName("routeOf")
    private fun setRoute(path: String?) {
        route = path
    }

    /**
     * Called by RouteDelegate only when the route value changes.
     */
    internal fun drawRouteFromPath(path: String?) {
        // Only one route is kept on the map; a null path just clears it.
        mapView?.clearRoutes()
        path?.let {
            // Segments are built from the encoded path with the secondary-route and polyline
            // colours, then shown as a walking route.
            val routeSegments = RouteSegmentFactory.buildEncodedSegments(
                it,
                R.color.color_secondary_route,
                R.color.color_polyline
            )
            mapView?.showNewRoutes(TransportMode.WALKING, routeSegments)
        }
    }

    /**
     * Called by BannerContentDelegate on a change: null clears the slider content, otherwise the
     * banner is converted with anchoredBanner and shown.
     */
    internal fun showBanner(banner: BannerViewContent?) {
        if (banner == null) {
            showSliderContent(null)
        } else {
            showContent(banner.anchoredBanner())
        }
    }

    private fun showFloatingBanner(floatingBannerConfig: FloatingBannerConfig?) {
        tooltipHost?.let { tooltip ->
            if (!tooltip.isShowing() && floatingBannerConfig != null) {
                tooltip.show(
                    style = BannerStyle.ASSET_SHARING,
                    title = floatingBannerConfig.text,
                    rightImage = floatingBannerConfig.resImage,
                    action = floatingBannerConfig.action,
                    type = Banner.BannerType.NONE
                )
            } else if (floatingBannerConfig == null) {
                // A null config hides any tooltip that is showing.
                tooltip.hide()
            }
        }
    }
}
