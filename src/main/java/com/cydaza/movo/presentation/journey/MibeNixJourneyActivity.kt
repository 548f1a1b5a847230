/*
 * Hosts a map under slide-up panels and acts as the view for JourneyPresenter. It turns presenter
 * calls into view changes and passes clicks, back presses and lifecycle steps back to the
 * presenter. A SlideUpCoordinator owns the panels, and each slider move becomes a height that
 * drives both the dimming overlay and how far the map is shifted and padded above the panel. Map
 * work goes through a MapPresenter, which is built once the GoogleMap is ready, and marker updates
 * are passed on to the registered MapEventsListeners. Injection must run before super.onCreate,
 * and the coordinator must be built in onViewsReady before any pause, resume or destroy.
 */
package com.cydaza.movo.presentation.journey

import actions.ActionModel
import android.os.Bundle
import androidx.annotation.LayoutRes
import assetmap.MapPresenter
import assetmap.MapPresenterListener
import assetmarkers.AssetMarkerUI
import mibenix.JourneyCallbacks
import mibenix.JourneyPresenter
import mibenix.JourneyView
import mibenix.MapEventsListener
import mibenix.asDp
import mibenix.maxHeight
import mibenix.toUI
import banner.BannerListener
import base.BaseActivity
import base.ComponentKey
import base.Injector
import base.InjectorProvider
import com.cydaza.movo.domain.asset.AssetType
import com.cydaza.movo.domain.configuration.AssetBanner
import com.cydaza.movo.domain.configuration.AssetBannerDetail
import com.cydaza.movo.domain.regions.MovoRegion
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import coordinator.SlideUpCoordinator
import events.SliderEvents
import extensions.afterGlobalLayout
import extensions.afterLayout
import extensions.afterMeasured
import feedback.InfoDialog
import feedback.WhisperManager
import feedback.WhisperMessage
import feedback.WhisperType
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.activity_movo_journey.*
import logging.logger
import mapview.MapInteractions
import qualifiers.JourneyQualifier
import slider.Slider
import slider.SlidingContent
import slidercontent.SliderContent
import slidercontent.SliderContentFragment
import slidercontent.SliderContentOffset
import utils.TextResource
import utils.gone
import utils.prepareInstanceState
import utils.toggleVisibility
import utils.visible
import utils.visibleOrGone

class MibeNixJourneyActivity : BaseActivity(),
        JourneyView,
        InjectorProvider,
        SlideUpCoordinator.Listener,
        MapInteractions,
        BannerListener,
        JourneyCallbacks,
        SliderEvents.Listener,
        SliderEvents.DragListener,
        SliderEvents.Dimming,
        SliderEvents.Callbacks,
        MapPresenterListener {

    /**
     * Injected map from ComponentKey classes to injector providers, exposed through
     * InjectorProvider.
     */
    @Inject
    override lateinit var presenters: Map<Class<out ComponentKey>, Provider<Injector<*>>>

    /**
     * Set in setupSliders; onPause, onResume, onDestroy, contentId and sliderContent all fail if
     * they run before it is set.
     */
    private lateinit var slideUpCoordinator: SlideUpCoordinator
    /**
     * Last map offset from applyMapOffset; setBottomOffset subtracts it, so the map offset must be
     * applied first.
     */
    private var sliderOffset: Float = 0F

    @LayoutRes
    override val layoutResId: Int = R.layout.activity_movo_journey

    /**
     * Null until onMapReady, so every map call made before then is skipped by the safe calls.
     */
    private var mapPresenter: MapPresenter? = null
    /**
     * Keeps the latest height for each slider, and each move replaces that slider's entry.
     */
    private val sliderHeights = mutableMapOf<Slider, Int>()
    /**
     * A set, so adding the same listener twice keeps one entry.
     */
    private val mapEventsListeners = mutableSetOf<MapEventsListener>()

    @JourneyQualifier @Inject
    lateinit var presenter: JourneyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the presenter before super.onCreate and before the presenter.setup call below.
        RiderApplication.injectActivity(this)
        super.onCreate(prepareInstanceState(savedInstanceState))
        map?.onCreate(savedInstanceState)
        // Setup runs only when the intent yields arguments.
        MovoJourneyArguments.parse(intent)?.let { presenter.setup(it) }
    }

    override fun onDestroy() {
        map?.onDestroy()
        slideUpCoordinator.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        map?.onLowMemory()
    }

    override fun onPause() {
        map?.onPause()
        slideUpCoordinator.onPause()
        WhisperManager.hideAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        slideUpCoordinator.onResume()
        // Defers the presenter's resume work until the next global layout pass, so it sees
        // measured views.
        rootView.afterGlobalLayout { presenter.onViewResumed() }
        map?.onResume()
    }

    override fun onViewsReady() {
        super.onViewsReady()

        setupSliders()

        map.setOnMapCameraIdle(this)
        map.setOnMapReadyListener(this)
        map.setOnRawMarkerClickListener(this)
        map.setOnMapClickListener(this)
        // Passes the slider state so the presenter can decide whether back collapses the panel.
        backButton.setOnClickListener { presenter.onBackButtonClicked(isSliderExpanded()) }
        scanQRButton.setOnClickListener { presenter.onScanQrClicked() }
    }

    private fun setupSliders() {
        slideUpCoordinator = SlideUpCoordinator(
            oneSliderContainer,
            otherSliderContainer,
            supportFragmentManager,
            contentContainer,
            sliderStickyFooterContainer
        )
        slideUpCoordinator.addListener(this)
        // The coordinator is initialized, and the presenter told, only after the root view is laid
        // out.
        rootView.afterLayout {
            slideUpCoordinator.initialize()
            presenter.onLayoutReady()
        }
    }

    override fun hideLoading() {
        WhisperManager.hideAll()
    }

    override fun showBanner(banner: AssetBanner?) {
        movoBanner.bind(banner?.toUI())
        // Only sets the click listener when the banner has a detail to show.
        banner?.detail?.let { detail -> movoBanner.setOnClickListener { presenter.onBannerClicked(detail) } }
    }

    override fun setBannerVisible(visible: Boolean) {
        movoBanner.toggleVisibility(visible)
    }

    override fun showBannerDetail(bannerDetail: AssetBannerDetail) {
        InfoDialog(
            context = this,
            image = bannerDetail.image,
            title = TextResource(bannerDetail.title),
            subtitle = TextResource(bannerDetail.subtitle),
            primaryActionText = TextResource(R.string.movo_generic_error_booking_action),
            primaryAction = { it.dismiss() },
            primaryActionColor = R.color.default_action_primary
        ).show()
    }

    fun showFragment(fragment: SliderContent, showImmediate: Boolean) {
        logger().debug { "showFragment in MovoJourneyActivity called ${fragment.javaClass.name} showImmediate $showImmediate" }
        slideUpCoordinator.show(fragment, showImmediate)
        // Once the fragment view is laid out, its peek height sets the map offset, with animate
        // true.
        fragment.view?.afterLayout { applyFragmentOffset(fragment, fragment.peekHeight(), animate = true) }
    }

    override fun showNoNetworkWhisper() {
        WhisperManager.show(
            rootView,
            WhisperMessage(TextResource(R.string.whisper_no_network_connectivity), WhisperType.ACTIVE)
        )
    }

    override fun setSupportAction(action: ActionModel) {
        supportButton.setOnClickListener { presenter.onSupportActionClicked(action) }
    }

    override fun setSupportButtonVisible(visible: Boolean) {
        supportButton.visibleOrGone(visible)
    }

    override fun setSupportExpanded(expanded: Boolean, tag: String?) {
        // Stays expanded if already expanded with the same tag. For example, expanded with tag "a"
        // and then (false, "a") stays true, but (false, "b") becomes false.
        supportButton.expanded = expanded || (supportButton.expanded && tag == supportButton.tag)
        supportButton.tag = tag
    }

    override fun showScanQrButton() {
        scanQRButton.visible()
    }

    override fun hideScanQrButton() {
        scanQRButton.gone()
    }

    override fun onBackPressed() {
        presenter.onBackPressed(isSliderExpanded())
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Guards against building a second MapPresenter if the ready callback fires again.
        if (mapPresenter == null) {
            mapPresenter = MapPresenter(this@MibeNixJourneyActivity, googleMap, this@MibeNixJourneyActivity)
            // Waits for measurement so the presenter gets real width and height.
            map.afterMeasured { mapPresenter?.setMapSize(map.width, map.height) }
        }
    }

    override fun onMarkerClick(marker: Marker) {
        mapPresenter?.onMarkerClick(marker)
    }

    override fun onMapRefreshed() {
        mapPresenter?.refresh()
    }

    override fun onCameraIdle() {
        mapPresenter?.refresh()
    }

    override fun onMapBoundsChanged(bounds: LatLngBounds, maxDistanceMeters: Float?) {
        mapPresenter?.fitBounds(bounds, maxDistanceMeters)
    }

    override fun showAssets(assets: Map<AssetType, List<AssetMarkerUI>>) {
        mapPresenter?.showAssets(assets)
    }

    override fun onMarkerUpdated(assetMarker: AssetMarkerUI) {
        mapEventsListeners.forEach { it.onAssetMarkerUpdated(assetMarker) }
    }

    override fun onDataRefreshed() {
        mapPresenter?.clear()
    }

    override fun onAssetSelected(marker: AssetMarkerUI?) {
        mapPresenter?.selectAsset(marker)
    }

    override fun showRegions(regions: List<MovoRegion>) {
        map?.drawRegions(regions)
    }

    override fun onLocationChanged(location: LatLng) {
        mapEventsListeners.forEach { it.onMapClicked() }
    }

    override fun addMapEventsListener(mapEventsListener: MapEventsListener) {
        mapEventsListeners.add(mapEventsListener)
    }

    override fun removeMapEventsListener(mapEventsListener: MapEventsListener) {
        mapEventsListeners.remove(mapEventsListener)
    }

    /**
     * False when the active slider has no content.
     */
    fun isSliderExpanded(): Boolean = sliderContent?.isExpanded() ?: false

    private fun applyFragmentOffset(fragment: SliderContent, dialogHeight: Int, animate: Boolean) {
        // Fixed uses its height as is, while Max is capped at the dialog height. For example,
        // Max(400) with a height of 300 gives 300.
        when (val offset = fragment.mapOffset()) {
            is SliderContentOffset.Fixed ->
                applyMapOffset(offset.height)
            is SliderContentOffset.Max ->
                applyMapOffset(minOf(dialogHeight, offset.height))
        }

        // Bottom padding follows the panel only when animating and the fragment asks for it;
        // otherwise setBottomOffset gets 0.
        if (animate && fragment.handleBottomSheetPaddingOnExpanded()) {
            setBottomOffset(dialogHeight)
        } else {
            setBottomOffset(0)
        }
    }

    private fun applyMapOffset(offset: Int) {
        // Moves the map up by the offset after asDp, stores it for setBottomOffset and adds the
        // back button's bottom to the top padding.
        val fixedMapOffset = -offset.asDp()

        map.translationY = fixedMapOffset
        sliderOffset = offset.asDp()
        map.setTopPadding(offset.asDp().toInt() + headerBottom)
    }

    private fun setBottomOffset(dialogHeight: Int) {
        // With dialogHeight 600 and sliderOffset 200, the bottom padding is 400 and the buttons
        // move up by 400. With 0, the padding is -200 and the buttons move down by 200.
        val padding = -dialogHeight

        map.setBottomPadding(-padding - sliderOffset.toInt())
        mapButtonsContainer.translationY = padding + sliderOffset
    }

    // Dims the map behind the slider once it is dragged past the content's dimming height.
    private fun updateDimmingForSlider(offsetA: Int, offsetB: Int, callback: (Boolean) -> Unit) {
        // Dimming needs a SliderContentFragment; any other content, or none, gives null and falls
        // into the hide branch.
        val fragment = sliderContent as? SliderContentFragment
        val dimColor = fragment?.dimmingHeight()

        // Always-dimmed content skips the height math and uses the fixed alpha from showDimming.
        if (fragment?.isAlwaysDimmed() == true) {
            showDimming()
            callback(true)
            return
        }

        if (dimColor == null) {
            hideDimming()
            callback(false)
            return
        }

        // The header height is added to both sides so they are compared on the same basis.
        val paddingTop: Int = (sliderContent?.headerView()?.measuredHeight ?: 0)
        val paddingFragment = offsetA + paddingTop
        val paddingInteraction = dimColor + paddingTop
        val topReached = paddingFragment > paddingInteraction

        // The threshold is at least 0.5 of the root height. For example, with root 2000, header
        // 100, dimming height 500 and slider 1200: paddingInteraction is 600, 600/2000 = 0.3 and
        // is raised to 0.5, clickInterceptor is 1300/2000 = 0.65, and the alpha becomes 0.15.
        val maxClickInterceptor = maxOf(0.5f, (paddingInteraction / offsetB.toDouble()).toFloat())
        val clickInterceptor = paddingFragment / offsetB.toDouble()
        if (clickInterceptor >= maxClickInterceptor && topReached) {
            dimmingView.alpha = clickInterceptor.toFloat() - maxClickInterceptor
            dimmingView.visible()
            callback(true)
        } else {
            hideDimming()
            callback(false)
        }
    }

    private fun showDimming() {
        dimmingView.visible()
        dimmingView.alpha = 0.32f
    }

    private fun hideDimming() {
        dimmingView.gone()
        dimmingView.alpha = 0F
    }

    override fun onSliderMoved(slider: Slider, dimming: Float, contentHeightPx: Float) {
        val maxOffset = rootView.measuredHeight
        // The slider's top measured from the root's top. For example, root 2000 and content 800.4
        // px give 1200.
        val sliderHeight = Math.round(maxOffset - contentHeightPx)

        sliderHeights[slider] = sliderHeight

        // When dimming is shown, the callback passes animate false, so the bottom padding is reset
        // to 0.
        updateDimmingForSlider(sliderHeight, maxOffset) {
            // Uses the height from sliderHeights.maxHeight() rather than this move's height.
            applySliderContent(slider, sliderHeights.maxHeight(), animate = !it)
        }
    }

    private fun applySliderContent(slider: Slider, movedOffset: Int, animate: Boolean) {
        // Does nothing when the slider's content is not a SliderContent.
        val fragment = slider.configuration().sliderContent as? SliderContent ?: return

        applyFragmentOffset(fragment, movedOffset, animate)
    }

    private val headerBottom: Int
        get() = backButton.bottom

    /**
     * Read from the active slider on every access, so it changes when the coordinator switches
     * sliders.
     */
    override val contentId: Int
        get() = slideUpCoordinator.activeSlider().configuration().contentId

    val contentHeight: Int
        get() = contentContainer.height

    val sliderContent: SlidingContent?
        get() = slideUpCoordinator.activeSlider().configuration().sliderContent

    companion object
}
