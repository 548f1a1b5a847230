/*
 * Base presenter for map screens that turns a few overridable settings into view calls. Each time
 * the view is about to appear, it applies the map configuration, compass visibility,
 * location-dependent controls and map type, then shows three buttons in a fixed order. Subclasses
 * override the open values and hooks.
 */
package ui.map

import androidx.compose.runtime.internal.StabilityInferred
import app.map.overlay.MapConfiguration
import app.presentation.base.BasePresenter2
import app.ui.base.RideType
import com.cydaza.rider.domain.deviceposition.model.Point
import logging3.loggerOf
import reachability.ReachabilityStatusSource

@StabilityInferred(parameters = 0)
abstract class MapPresenter<VIEW : MapView2>(
    reachability: ReachabilityStatusSource
) : BasePresenter2<VIEW>() {

    init {
        // Runs in the base class init, so reachability is set before any subclass initializer or
        // view attach.
        setReachabilityProvider(reachability)
    }

    /**
     * These open values are read during onViewWillAppear, after construction, so subclass
     * overrides take effect.
     */
    open val isLocationEnabled: Boolean = false
    open val mapMode: RideType = RideType.None
    open val isCompassVisible: Boolean = true

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        applyLocationOptions()
        updateCompassVisibility()
        updateMapUiSettings()
        updateMapType()
        view?.showLoadingButton()
        view?.showDefaultButton()
        view?.showActionButton()
    }

    fun applyLocationOptions() {
        try {
            view?.applyConfiguration(buildMapSettings())
        } catch (e: SecurityException) {
            loggerOf(this).warn("Denied location permission")
        }
    }

    open fun buildMapSettings(): MapConfiguration {
        return MapConfiguration()
    }

    fun hideLoading() {
        view?.showSecondaryButton()
    }

    open fun onPresenterStarted() {
        onFitMapButtonTapped()
    }

    // The fit button reaches presenters through onPresenterStarted.
    open fun onFitMapButtonTapped() {
        hideLoading()
    }

    open fun onViewPaused() {}

    open fun onLocationChanged(point: Point, userInitiated: Boolean) {
    }

    open fun onZoomChanged(zoom: Float) {
    }

    fun showMapLoader() {
        view?.enableActionButton()
    }

    fun updateMapUiSettings() {
        // Enabled location hides the tooltip, while disabled location disables the action button;
        // neither branch undoes the other's change.
        if (isLocationEnabled) {
            view?.hideTooltip()
        } else {
            view?.disableActionButton()
        }
    }

    fun updateMapType() {
        view?.configureHelpContact(mapMode)
    }

    fun updateCompassVisibility() {
        view?.setButtonEnabled(isCompassVisible)
    }

    open fun refreshMap() {
        view?.enableActionButton()
    }
}
