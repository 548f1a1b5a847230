/*
 * Lets the user pick a location by moving a map under a fixed center marker, then shows the
 * resolved address and a confirm button. onCreate injects the presenter and creates the map, and
 * onContentReady sets up the toolbar and map wiring. From then on, map drag, camera and zoom
 * callbacks go to the presenter or to currentZoom. The presenter calls back through the
 * ChooseLocationFromMapView methods to change the address text, button states, marker and pin
 * animations.
 */
package com.cydaza.rider.presentation.suggestions.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.imageloader.TextWrapper
import common.enableEdgeToEdgeLight
import app.imageloader.hide
import app.imageloader.resolveColor
import app.imageloader.setMargins
import app.imageloader.show
import app.bottomsheet.BottomSheetDialogConfiguration
import com.cydaza.rider.databinding.ActivityChooseLocationFromMapBinding
import app.dialogs.VerticalBottomSheetDialog
import app.lifecycle.PresenterField
import app.map.overlay.MapActionRequest
import app.map.overlay.MapConfiguration
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.map.overlay2.AnimationController2
import app.map.overlay2.AnimationType2
import app.map.overlay2.MarkerAnimator
import app.velsaLin.ChooseLocationFromMapPresenter
import app.velsaLin.ChooseLocationFromMapView
import app.ui.base.ViewBindingActivity
import app.ui.utils.applyInsetsListener
import app.ui.utils.setThrottledClickListener
import viewbinding.ActivityViewBindingProperty
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.InitialMapConfiguration
import com.cydaza.rider.presentation.customviews.map.MapView2
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.toolbar.ToolbarView
import com.cydaza.rider.presentation.utils.whenResumed
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import javax.inject.Inject
import dimensions.toPxInt

class ChooseLocationFromMapActivity : ViewBindingActivity(), ChooseLocationFromMapView,
    MapView2.MapReadyCallback, MapView2.MapGestureListener, MapView2.BoundsZoomListener,
    ToolbarView.BubbleListener {

    /**
     * Every view access in this class goes through this binding, built by the delegate from the
     * generated inflate function.
     */
    override val binding: ActivityChooseLocationFromMapBinding by ActivityViewBindingProperty(
        ActivityChooseLocationFromMapBinding::inflate
    )

    /**
     * Filled by getActivityInjector in onCreate, before super.onCreate, so it is set before any
     * lifecycle or map callback reaches the presenter.
     */
    @PresenterField
    @Inject
    lateinit var presenter: ChooseLocationFromMapPresenter

    /**
     * Holds the last zoom reported by onBoundsZoomChanged, so showMapPoint recenters without
     * changing the user's zoom; it stays at the default until a zoom arrives.
     */
    private var currentZoom = ZoomLevel.DEFAULT.level

    /**
     * Lazy, so the binding is not read before the content view exists; the Start animation drives
     * the marker over the map center.
     */
    private val mapStore by lazy {
        AnimationController2(
            mapOf(
                AnimationType2.Start to MarkerAnimator(binding.simpleMarkerOverMap)
            )
        )
    }

    private fun setupListeners() {
        binding.containerBinding.confirmButton.setThrottledClickListener {
            presenter.onConfirmSelection()
        }

        binding.containerBinding.setOnMapAddressContainer.setThrottledClickListener {
            // The search starts from whatever text the address field shows now, which may be the
            // loading or error string.
            presenter.openSearch(binding.containerBinding.textView4.text.toString())
        }

        // Until the presenter reports an address, the confirm button is disabled and the loading
        // text is shown.
        hideError()
        showLoadingIndicator()
    }

    private fun setupToolbar() {
        binding.toolbarView.setToolbarConfiguration(
            ToolbarConfig(
                leftConfig = ToolbarConfig.LeftButtonType.FLOATING_CROSS,
                isTouchable = false
            )
        )
        binding.toolbarView.setListener(this)
    }

    companion object {
        /**
         * 12 dp converted to pixels once when the companion loads; it is used as horizontal map
         * padding in onMapReady.
         */
        val MAP_PADDING = 12.toPxInt()
    }

    override fun showLocationSearchHint() {
        mapStore.startAllAnimations()
    }

    override fun showAddress(address: TextWrapper) {
        binding.containerBinding.textView4.text = address.resolve(this)
    }

    override fun setButtonText(@StringRes buttonText: Int) {
        binding.containerBinding.confirmButton.text = getText(buttonText)
    }

    override fun hideLoading() {
        // Replaces the address with an error string drawn in the negative action color.
        binding.containerBinding.textView4.setText(R.string.my_places_error_getting_address)
        binding.containerBinding.textView4.setTextColor(
            resolveColor(
                R.color.default_action_negative
            )
        )
    }

    override fun hideCenterPin() {
        mapStore.endAllAnimations()
    }

    override fun showMapPoint(mapPoint: MapPoint) {
        binding.googleMapView.centerMapCameraAtPoint(mapPoint, currentZoom)
    }

    override fun hideError() {
        binding.containerBinding.confirmButton.isEnabled = false
    }

    override fun showLoadingIndicator() {
        binding.containerBinding.textView4.setText(R.string.confirm_search_loading)
    }

    /**
     * The toolbar is set up first, then initMap, which also installs the button listeners.
     */
    override fun onContentReady() {
        setupToolbar()
        initMap()
    }


    override fun setBubbleEnabled(enabled: Boolean) {
        //unused
    }

    /**
     * Wraps the block in a request keyed by this class's name and queues it on the map view to run
     * once the map has loaded.
     */
    fun registerMapCallback(block: (MapView2) -> Unit) {
        binding.googleMapView.queueWhenLoaded(
            MapActionRequest(
                ChooseLocationFromMapActivity::class.java.name,
                block
            )
        )
    }

    /**
     * Closes the screen through the normal back handling.
     */
    override fun clearBubble() {
        onBackPressed()
    }

    /**
     * Centers on the presenter's initial point or its default; onResume applies it each time the
     * screen resumes.
     */
    fun createCameraOptions(): InitialMapConfiguration =
        InitialMapConfiguration.WithCenter(presenter.getInitialPointOrDefault())

    override fun onBoundsZoomChanged(bounds: LatLngBounds, zoom: Float?) {
        currentZoom = zoom ?: ZoomLevel.DEFAULT.level
    }

    fun initMap() {
        binding.googleMapView.onMapReadyListener = this

        // The drag and camera-idle listeners are installed only inside the queued block, so they
        // attach to a loaded map before the presenter centers it.
        registerMapCallback {
            binding.googleMapView.apply {
                onMapDragListener = this@ChooseLocationFromMapActivity
                onMapCameraIdle = this@ChooseLocationFromMapActivity
            }
            presenter.centerOnInitialPosition()
        }
        binding.locationIndicatorBinding.fitMapButton.setOnClickListener {
            presenter.onUserMapIdle()
        }
        setupListeners()
    }

    override fun showCenterPin() {
        binding.containerBinding.confirmButton.isEnabled = true
    }

    override fun enableConfirmButton() {
        binding.locationIndicatorBinding.fitMapButton.hide()
    }

    /**
     * Injection must come before super.onCreate; the map then gets the saved state for its own
     * restore.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)

        binding.googleMapView.onCreateMap(savedInstanceState)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Shifts the toolbar below the top inset and pads the parent by the bottom inset, keeping
        // its other padding; for example, a 24 px top inset gives the toolbar a 24 px top margin.
        parent?.applyInsetsListener { insets ->
            binding.toolbarView.setMargins(topMarginInPx = insets.top)

            val bottomInset = insets.bottom
            parent.setPadding(parent.paddingLeft, parent.paddingTop, parent.paddingRight, bottomInset)
        }
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onDestroy() {
        // The map's destroy and pause run before super, and its resume runs after super.
        binding.googleMapView.onDestroyMap()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.googleMapView.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        binding.googleMapView.setMapConfiguration(MapConfiguration())
        binding.googleMapView.setPadding(MAP_PADDING, 0)
    }

    override fun onPause() {
        binding.googleMapView.onPauseMap()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Applying the configuration before onResumeMap recenters the camera on the initial point
        // at every resume.
        binding.googleMapView.setConfiguration(createCameraOptions())
        binding.googleMapView.onResumeMap()
    }

    override fun showErrorMessage() {
        binding.locationIndicatorBinding.fitMapButton.show()
    }

    override fun setScreenTitle(@StringRes screenTitle: Int) {
        binding.containerBinding.titleView.text = getText(screenTitle)
    }

    override fun showDuplicateAlert(configuration: BottomSheetDialogConfiguration) {
        // The dialog waits until the activity is resumed and is then shown on the UI thread, so
        // the fragment transaction does not run while the activity is stopped.
        whenResumed {
            runOnUiThread {
                VerticalBottomSheetDialog.factory.create(configuration)
                    .show(supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    override fun onMapMoveStarted() {
        // The start of any drag is reported to the presenter as an error-state request.
        presenter.showErrorState()
    }

    override fun setMarkerIcon(@DrawableRes resourceId: Int) {
        binding.simpleMarkerOverMap.setImageResource(resourceId)
        binding.simpleMarkerOverMap.show()
    }

    override fun onCameraMoved(point: Point, isFromUser: Boolean) {
        // Each camera move goes to the presenter with the new point and whether the user caused
        // it.
        presenter.onMapPointChanged(point, isFromUser)
    }
}
