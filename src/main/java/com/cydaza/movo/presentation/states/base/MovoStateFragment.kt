/*
 * Base fragment for a journey state's bottom slider, tying the slider's stop positions, the shared
 * map, the map overlay and the toolbar to a state presenter. Slider stops come from a
 * RangeStrategy built from initialVisibleHeight, maxHeight (read from the hosting
 * MovoJourneyActivity) and stops; it is cached until updateStopsStrategy rebuilds it.
 * bindPresenter sets up the map and registers callbacks under the concrete class name, and
 * viewWillDisappear removes callbacks and listeners under that same name. The map, overlay,
 * toolbar and fit button are looked up in the activity's view tree, so most calls need the
 * fragment attached.
 */
package com.cydaza.movo.presentation.states.base

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView

import com.cydaza.movo.presentation.journey.MovoJourneyActivity
import com.cydaza.rider.R
import com.cydaza.rider.core.logging.logger
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.extensions.doOnMeasured
import com.cydaza.rider.presentation.base.SliderFragment
import com.cydaza.rider.presentation.customviews.TileImageView
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.rider.presentation.customviews.map.CydazaMapView
import com.cydaza.rider.presentation.customviews.map.MapConfiguration
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import com.cydaza.rider.presentation.customviews.map.NamedMapCallback
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.toolbar.Toolbar
import com.cydaza.rider.presentation.utils.bringToFront
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.cydaza.slideup.RangeStrategy
import com.cydaza.slideup.SliderDefaults
import com.cydaza.slideup.SliderFuturePositionStrategy
import com.google.android.gms.maps.model.LatLngBounds

import kotlin.KotlinNullPointerException

abstract class MovoStateFragment : SliderFragment(), MovoStateView, CydazaMapView.OnMapDragListener, CydazaMapView.OnMapCameraIdleListener {

    companion object {}

    override var shouldMoveTheButtonsAutomatically: Boolean = false

    override var dimmingViewHeightThreshold: Int? = null

    open val initialVisibleHeight: Int
        get() = viewHeight

    /**
     * The strategy is built on first read and then reused, so later changes to heights or stops
     * only take effect after updateStopsStrategy.
     */
    override val stopsStrategy: SliderFuturePositionStrategy
        get() = rangeStrategy
                ?: createRangeStrategyWithUpdatedValues().also {
                    rangeStrategy = it
                }

    private var rangeStrategy: SliderFuturePositionStrategy? = null

    abstract val presenter: MovoStatePresenter<*>

    /**
     * This initializer runs while the fragment is constructed, before it has a view, so viewHeight
     * yields SliderDefaults.defaultHeight() here.
     */
    open val parallaxType: ParallaxType = ParallaxType.Height(viewHeight)

    open val stops: List<Int>
        get() = listOf(initialVisibleHeight)

    val maxHeight: Int
        get() {
            logger().debug { "StateFragment maxHeight ${javaClass.simpleName}" }
            // Falls back to 0 when there is no activity or it is not a MovoJourneyActivity, which
            // then becomes the RangeStrategy's max height.
            return (activity as? MovoJourneyActivity)?.maxStateHeight ?: 0
        }

    //region BottomSheetShadow control
    open fun showShadow(show: Boolean) = Unit
    //endregion

    override fun getBottomContentView(): View? = null

    override fun hasBottomContent(): Boolean = false

    /**
     * Always reports true to the caller, whatever the state.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    open var shouldMoveTheMapAutomatically: Boolean = true

    open val bounds: MapMarkerIdentifierBounds = MapMarkerIdentifierBounds(emptyList())

    open val toolbarConfiguration: ToolbarConfig =
            ToolbarConfig(ToolbarConfig.LeftButtonType.NONE)

    /**
     * Falls back to the slider default only when there is no view; an existing view that has not
     * yet been laid out reports its current height.
     */
    val viewHeight: Int
        get() = view?.height ?: SliderDefaults.defaultHeight()

    fun createRangeStrategyWithUpdatedValues(): RangeStrategy {
        return RangeStrategy(
                initialVisibleHeight,
                maxHeight,
                stops)
    }

    override fun onMeasured(body: () -> Unit) {
        // If the fragment has no view, body is never run.
        view?.doOnMeasured { body() }
    }

    fun updateStopsStrategy() {
        rangeStrategy = createRangeStrategyWithUpdatedValues()
    }

    fun hideMapOverlayer() {
        val mapOverlay = activity!!.findViewById<TileImageView>(R.id.mapOverlay)
        // Fades only a visible overlay; the animation's end handler hides it and restores alpha to
        // 1 so a later show starts fully opaque.
        if (mapOverlay.visibility == View.VISIBLE) {
            mapOverlay.startAnimation(hideOverlayAnimation)
        }
    }

    fun showMapOverlayer() {
        // Stops any running fade-out and resets alpha, so the overlay is shown fully opaque.
        activity!!.findViewById<TileImageView>(R.id.mapOverlay).clearAnimation()
        activity!!.findViewById<TileImageView>(R.id.mapOverlay).alpha = 1f
        activity!!.findViewById<TileImageView>(R.id.mapOverlay).show()
    }

    /**
     * A single 500 ms fade from 1 to 0, created once per fragment and reused by every
     * hideMapOverlayer call.
     */
    private val hideOverlayAnimation: AlphaAnimation = run {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                activity?.findViewById<TileImageView>(R.id.mapOverlay)?.hide()
                activity?.findViewById<TileImageView>(R.id.mapOverlay)?.alpha = 1f
            }

            override fun onAnimationStart(p0: Animation?) {}
        })
        animation
    }

    override fun setupViews() {
        super.setupViews()
        activity!!.findViewById<Toolbar>(R.id.toolbarView)?.setToolbarConfiguration(toolbarConfiguration)
    }

    fun addOnMapReadyCallback(block: (cydazaMapView: CydazaMapView) -> Unit) {
        // Naming the callback after the concrete class lets viewWillDisappear remove exactly this
        // fragment's callbacks.
        map.addOnMapReadyCallback(NamedMapCallback(this::class.java.name, block))
    }

    override fun bindPresenter() {
        super.bindPresenter()
        // The button may be absent, in which case no click handler is set.
        fitMapButton?.setOnClickListener { presenter.onFitMapButtonClicked() }
        map.setup()
        addOnMapReadyCallback {
            it.setOnMapDragListener(this)
        }
    }

    override fun zoomToFit() {
        showShadow(true)
        map.fitBounds(bounds)
    }

    override fun showFitMapButton() {
        fitMapButton?.show()
    }

    override fun hideFitMapButton() {
        fitMapButton?.hide()
    }

    override fun onMapDragEnd(point: Point, userInitiated: Boolean) {
        presenter.onMapDragEnd(point, userInitiated)
    }

    override fun resetMap(applyingConfiguration: MapConfiguration) {
        // The map reset is deferred until the map is ready and queued only while the fragment is
        // active, but the overlay below is switched in either case.
        if (isActive()) {
            map.addOnMapReadyCallback(NamedMapCallback(this::class.java.name) {
                map.clear()
                map.reset()
                map.applyConfiguration(applyingConfiguration)
            })
        }

        if (!applyingConfiguration.showOverlay) {
            hideMapOverlayer()
        } else {
            showMapOverlayer()
        }
    }

    override fun viewWillAppear() {
        fitMapButton?.bringToFront(true)
        presenter.onViewWillAppear()
        showShadow(false)
    }

    override fun viewDidAppear() {
        super.viewDidAppear()
        presenter.onViewDidAppear()
    }

    override fun onCameraIdle(bounds: LatLngBounds, zoom: Float?) {
        // A null zoom is ignored, so the presenter only hears actual zoom values.
        zoom?.let { presenter.onZoomChanged(it) }
    }

    override fun viewWillDisappear() {
        val mapView = activity?.findViewById<CydazaGoogleMapView>(R.id.map)
        // Unregisters everything added under this class name, so a map shared by later states
        // stops calling back into this fragment.
        if (mapView != null) {
            mapView.setOnMapDragListener(null)
            mapView.removeCallbacks(this::class.java.name)
            mapView.removeListeners(this::class.java.name)
        } else {
            logger().error(LogTracking.FragmentNotAttachedToActivity()) {
                "ViewWillDisappear on ${this::class.java.name} has been called and map is null." +
                        " Is activity attached?: ${activity != null}. If not, something went wrong"
            }
        }
        super.viewWillDisappear()
    }

    // A detached fragment has no activity; that case is logged and yields no button
    private val fitMapButton: ImageView?
        get() = try {
            // Returns null without an exception when the activity has no view with this id.
            activity!!.findViewById<ImageButton>(R.id.fitMapButton)
        } catch (e: NullPointerException) {
            logger().error(LogTracking.NullFitMapButton()) { "The FitMapButton is null" }
            null
        }

    /**
     * Throws when the fragment has no activity, so callers must run only while attached.
     */
    val map: CydazaMapView
        get() = activity!!.findViewById<CydazaGoogleMapView>(R.id.map)
}
