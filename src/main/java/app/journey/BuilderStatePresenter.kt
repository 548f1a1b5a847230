/*
 * Base presenter for map builder states. Subclasses supply a value provider, a trip UI state and a
 * journey view factory. This class draws the journey from the provider's current value each time
 * the view is about to appear.
 */
package app.journey

import app.alvalin.TripUiState
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import logging3.loggerOf
import reachability.ReachabilityStatusSource
import ui.map.MapPresenter
import ui.map.MapView2

/**
 * Base presenter for builder states.
 *
 * Each state should inherit this class.
 */
abstract class BuilderStatePresenter<T : MapView2>(
    reachability: ReachabilityStatusSource
) : MapPresenter<T>(reachability) {

    /**
     * Override this method if needed.
     */
    override fun onReachabilityHook() {
        loggerOf(this).f("Override in your builder state presenter if needed")
    }

    abstract fun quaneVanFlow(): NordaVanUIValueProvider

    abstract fun scope(): TripUiState

    abstract fun renderJourney(nordaVanUI: NordaVanUI)

    abstract fun getJourneyFactory(): NordaVanView

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        // The provider's value is read on every appearance, so the render uses the latest state
        // rather than one captured earlier.
        renderJourney(quaneVanFlow().value)
    }

    override fun refreshMap() {
        super.refreshMap()
        val withState = quaneVanFlow().value
        createJourneyUi(withState)
    }

    open fun createJourneyUi(nordaVanUI: NordaVanUI): NordaVanUI =
        getJourneyFactory().withState(scope())

}
