/*
 * Hosts a delivery-tracking screen that combines a map, slide-up panels and a dimming overlay.
 * Injected fields supply the presenter and the injector providers. onCreate prepares the activity
 * and then forwards the bundle to the map, and later lifecycle callbacks are relayed to the map
 * view too. onViewReady builds the SlideUpCoordinator, which must exist before the lazy
 * dimmingCoordinator is first read. Slider movements feed heights into the dimming and map
 * coordinators, presenter state sets the map overlay image, and point-selection actions refocus
 * the map.
 */
package com.cydaza.delivery.presentation.tracking

import a3.DeliveryTrackingPresenter
import a3.DeliveryTrackingState
import a3.DeliveryTrackingView
import a3.DimmingCoordinator
import a3.MapCoordinator
import a3.PointSelectedAction
import a3.SliderHeights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.deviceposition.model.Point

import dj.whenReady

import gy.Slider

import mn.FocusOnPoint
import mn.MapView

import oj.ForDeliveryTracking

import ov.ActivityUtils
import ov.setImage

import sj.SlideUpCoordinator

import tc.ActivityDeliveryTrackingBinding

import y2.Action
import y2.BaseBindingActivity
import y2.ContentHost
import y2.FragmentHost
import y2.MapScreen
import y2.bind

import zl.ComponentKey
import zl.Injector
import zl.InjectorProvider
import zl.ScreenFragment

import javax.inject.Inject
import javax.inject.Provider

import kotlin.math.roundToInt

class DeliveryTrackingActivity : BaseBindingActivity<ActivityDeliveryTrackingBinding>(),
    DeliveryTrackingView, MapScreen, InjectorProvider, SlideUpCoordinator.Listener, ContentHost, FragmentHost {

    @Inject
    @ForDeliveryTracking
    lateinit var presenter: DeliveryTrackingPresenter

    /**
     * Returned unchanged by getPresenterFactories and keyed by ComponentKey subclass.
     */
    @Inject
    lateinit var presenters: Map<Class<out ComponentKey>, @JvmSuppressWildcards Provider<Injector<*>>>

    /**
     * Key for every map.bind call here; onDestroy passes the same tag to unregister callbacks and
     * the marker listener.
     */
    private val classTag: String get() = DeliveryTrackingActivity::class.java.name

    private val inflater: (LayoutInflater) -> ActivityDeliveryTrackingBinding =
        ActivityDeliveryTrackingBinding::inflate
    private lateinit var slideUpCoordinator: SlideUpCoordinator
    /**
     * Holds the last enterStop reported for each slider. Entries are never removed, so each move
     * rebuilds SliderHeights from every slider seen so far.
     */
    private var sliderHeights: MutableMap<Slider, Int> = mutableMapOf()

    /**
     * Reads the lateinit slideUpCoordinator, so the first access must come after
     * setupSliderContainer. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private val dimmingCoordinator by lazy {
        DimmingCoordinator(slideUpCoordinator, binding.dimmingView)
    }

    private val mapCoordinator by lazy {
        MapCoordinator(binding.map, binding.map, binding.fitMapButton)
    }

    override fun getBindingInflater() = inflater

    override fun getContentContainer() = binding.contentContainer

    override fun getMapView(): MapView = binding.map

    override fun getFitMapButton() = binding.fitMapButton

    override fun getPresenterFactories(): Map<Class<out ComponentKey>, Provider<Injector<*>>> = presenters

    override fun renderState(state: DeliveryTrackingState) {
        binding.map.bind(classTag) {
            setImage(binding.mapOverlay, state.overlayImage())
        }
    }

    override fun onAction(action: Action) {
        if (action is PointSelectedAction) {
            // Only PointSelectedAction is handled; any other action is ignored.
            focusOnPoint(action.getPoint())
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        setupSliderContainer()

        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        presenter.onClose()
    }

    private fun setupSliderContainer() {
        val oneSliderView = binding.oneSliderContainer
        val otherContainerView = binding.otherSliderContainer
        val supportFragmentManager = supportFragmentManager
        val view = binding.contentContainer
        val oneContainerView = binding.sliderStickyFooterContainer
        slideUpCoordinator =
            SlideUpCoordinator(
                oneSliderView,
                otherContainerView,
                supportFragmentManager,
                view,
                oneContainerView
            ).apply {
                // Registers this activity so that slider movements reach onSliderMoved.
                listener = this@DeliveryTrackingActivity
            }

        val rootView = binding.rootView
        // The position reset is deferred through whenReady on the root view instead of running
        // immediately.
        rootView.whenReady {
            slideUpCoordinator.resetPosition()
        }
    }

    private fun focusOnPoint(point: Point) {
        binding.map.bind(classTag) {
            // Moves the camera without animation.
            it.update(FocusOnPoint(point), animated = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, and super receives the bundle returned by
        // ActivityUtils.prepare, while the map is given the original savedInstanceState.
        RiderApplication.prepareActivity(this)
        super.onCreate(ActivityUtils.prepare(this, savedInstanceState))

        binding.map.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Map callbacks and the marker listener are removed by tag before the map itself is
        // destroyed.
        binding.map.unregisterCallbacks(classTag)
        binding.map.removeMarkerListener(classTag)
        binding.map.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onSliderMoved(slider: Slider, top: Float, mappedHeight: Float) {
        // Heights are measured upward from the container bottom. For example, maxHeight 1000, top
        // 400.4 and mappedHeight 250 give enterStart 600 and enterStop 750.
        val maxHeight = getContentContainer().measuredHeight
        val enterStart = (maxHeight - top).roundToInt()
        val enterStop = (maxHeight - mappedHeight).roundToInt()

        sliderHeights[slider] = enterStop
        // The map is repositioned from the dimming callback, and the third argument becomes true
        // once the animation is no longer in progress.
        dimmingCoordinator.animateDimming(enterStart, maxHeight) { isAnimationInProgress ->
            mapCoordinator.moveSlider(slider, SliderHeights.fromMap(sliderHeights), !isAnimationInProgress)
        }
    }

    override fun showFragment(fragment: ScreenFragment, isSticky: Boolean) {
        // Depends on slideUpCoordinator, which is set up in onViewReady.
        slideUpCoordinator.show(fragment, isSticky)
    }
}
