/*
 * Shows the rating screen for a finished journey. Choices made in ratingFaces and back presses are
 * passed to RatingPresenter. The map is framed on the journey start and end markers. The slider
 * has a single stop at visibleHeight. Each rendered state redraws those markers and hands
 * presenter.onStateRendered to renderStateMarkers as its callback.
 */
package com.cydaza.rider.presentation.states.rating

import app.slideup.SliderStop
import android.content.Context
import android.os.Bundle
import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.presentation.base.StateFragment
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import kotlinx.android.synthetic.main.fragment_rating_state.*

class RatingFragment : StateFragment(), RatingView {
    @Inject2 override lateinit var presenter: RatingPresenter

    override val layoutRes: Int
        get() = R.layout.fragment_rating_state

    // The same list feeds both bounds and renderStateMarkers, so the map frame and the drawn
    // markers cover the same two points.
    private val markerIdentifiers: List<MapMarkerIdentifier> = listOf(MapMarkerIdentifier.JOURNEY_END, MapMarkerIdentifier.JOURNEY_START)

    override var toolbarConfiguration: ToolbarConfig = ToolbarConfig(ToolbarConfig.LeftButtonType.FLOATING_CROSS, isTouchable = false)
    override val bounds: MapMarkerIdentifierBounds = MapMarkerIdentifierBounds(markerIdentifiers)
    override val stops: List<SliderStop>
        get() = listOf(SliderStop(visibleHeight))

    // lazy reads visibleHeight only once, on first access. stops, by contrast, builds a new list
    // from the current visibleHeight on every read.
    override val initialVisibleHeight: Int by lazy { visibleHeight }

    // Returning true consumes the back press, leaving what happens next to the presenter.
    override fun interceptOnBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Overwrites the field with the base class's injectedPresenter; the cast throws if that
        // object is not a RatingPresenter.
        presenter = injectedPresenter as RatingPresenter
    }

    override fun onStop() {
        super.onStop()
        onStopState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ratingFaces.setOptionSelectedListener { ratingOption ->
            presenter.onRatingOptionSelected(ratingOption)
        }
    }

    override fun viewDidAppear() {
        super.viewDidAppear()
        onStateAppeared()
    }

    override fun renderState(state: StateUI) {
        super.renderState(state)
        // Base rendering runs first, then the markers for this state are drawn.
        renderStateMarkers(markerIdentifiers, state) { presenter.onStateRendered() }
    }
}
