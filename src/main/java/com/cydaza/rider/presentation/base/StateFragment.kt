package com.cydaza.rider.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.imageloader.TextWrapper
import app.map.overlay.MapPoint
import app.map.overlay.MarkerType
import app.presentation.base.BasePresenter2
import app.ui.base.FragmentPresenterLifecycleLinker
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.UiState2
import app.ui.overlay.QuaneVanFragment
import app.ui.utils.runOnNextGlobalLayout
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import com.cydaza.rider.presentation.customviews.map.MapView
import viewstate.getStateFromBundle
import viewstate.toStateBundle

/**
 * A journey state screen of the presenter generation (hired, arrived, pickup, rating, tips...): a
 * slider screen of the home screen (QuaneVanFragment) whose content comes from the layoutRes and
 * whose logic lives in a BasePresenter2 found through the host's PresenterProvider. The
 * presenters follow the fragment as in BaseFragment2, and the slider's show and hide events are
 * turned into viewWillAppear, viewDidAppear and viewWillDisappear.
 */
abstract class StateFragment : QuaneVanFragment(), StatefulView {

    /**
     * State screens start pending, like BaseFragment2.
     */
    override var state: UiState2 = UiState2.PendingState()

    private val presenterLinker = FragmentPresenterLifecycleLinker()

    abstract val presenter: BasePresenter2<*>

    abstract val layoutRes: Int

    /**
     * The markers the camera fits to when the state is ready; none unless a state names them.
     */
    open val bounds: MapMarkerIdentifierBounds = MapMarkerIdentifierBounds(emptyList())

    /**
     * The slider height the state opens at: by default the height of its laid-out view.
     */
    open val initialVisibleHeight: Int
        get() = visibleHeight

    /**
     * The measured height of this state's view, -1 before it exists.
     */
    val visibleHeight: Int
        get() = getViewHeight()

    override val minHeight: Int
        get() = initialVisibleHeight

    /**
     * The last state handed to renderState. Read before the first render it throws.
     */
    lateinit var currentState: StateUI

    /**
     * Throws if the host activity is absent or does not implement PresenterProvider.
     */
    val injectedPresenter: BasePresenter2<*>
        get() = (activity as PresenterProvider).getPresenterFor(javaClass)

    /**
     * The home screen's map. Throws when the fragment is not hosted by a map screen.
     */
    val map: MapView
        get() = mapView!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    /**
     * setupViews runs in super, before the presenters are created, so the views exist when they
     * attach. The toolbar takes the state's toolbarConfiguration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar()
        view.runOnNextGlobalLayout {
            presenterLinker.onFirstLayout()
        }
        presenterLinker.onCreate(this)
    }

    override fun onStart() {
        super.onStart()
        presenterLinker.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenterLinker.dispatchResume()
    }

    override fun onPause() {
        super.onPause()
        presenterLinker.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenterLinker.onStop()
    }

    override fun onDestroy() {
        presenterLinker.onDestroy()
        super.onDestroy()
    }

    /**
     * The slider starts bringing this state in.
     */
    override fun onSlideEnd() {
        super.onSlideEnd()
        viewWillAppear()
    }

    /**
     * The slider has settled with this state showing.
     */
    override fun onShown() {
        super.onShown()
        viewDidAppear()
    }

    /**
     * The slider takes this state away.
     */
    override fun onCollapsed() {
        super.onCollapsed()
        viewWillDisappear()
    }

    /**
     * The presenters get this view again and hear it is about to show.
     */
    open fun viewWillAppear() {
        presenterLinker.dispatchViewWillAppear(this)
    }

    open fun viewDidAppear() {
        // Do nothing
    }

    open fun viewWillDisappear() {
        presenterLinker.dispatchViewWillDisappear()
    }

    /**
     * Fits the camera to the state's bounds; the fit-map button calls this too.
     */
    override fun onStateReady() {
        val markerTypes = bounds.markerIdentifiers.mapNotNull { identifier ->
            MarkerType.values().firstOrNull { it.name == identifier.name }
        }
        runOnMap { it.fitBoundsForMarkerIdentifiers(markerTypes) }
    }

    /**
     * Back is what the state intercepts; by default the press is consumed, as in QuaneVanFragment.
     */
    open fun interceptOnBackPressed(): Boolean = true

    override fun onBackPressed(): Boolean = interceptOnBackPressed()

    open fun renderState(state: StateUI) {
        currentState = state
    }

    /**
     * Draws the state's markers for the given identifiers (journey start at the origin, journey end
     * at the destination, the driver at the state location, the driver's stop at the next stop,
     * tappable), then calls onRendered.
     */
    fun renderStateMarkers(markerIdentifiers: List<MapMarkerIdentifier>, state: StateUI, onRendered: () -> Unit) {
        val markers = markerIdentifiers.mapNotNull { identifier ->
            when (identifier) {
                MapMarkerIdentifier.JOURNEY_START -> state.origin?.let {
                    MapMarker.createPositionMarker(MapPoint(it.point), 1, TextWrapper(R.string.generic_origin), identifier.name, R.drawable.ic_originroute)
                }
                MapMarkerIdentifier.JOURNEY_END -> state.destination?.let {
                    MapMarker.createPositionMarker(MapPoint(it.point), state.stops.size, TextWrapper(R.string.generic_destination), identifier.name, R.drawable.ic_destinationroute)
                }
                MapMarkerIdentifier.DRIVER -> state.driver?.let {
                    MapMarker.createPositionMarker(MapPoint(state.location.point), 0, TextWrapper(it.name), identifier.name, R.drawable.ic_car)
                }
                MapMarkerIdentifier.DRIVER_STOP -> state.nextStop?.let {
                    MapMarker.createDriverStopMarker(MapPoint(it.point), TextWrapper(it.nameOrAddress), identifier.name)
                }
                MapMarkerIdentifier.TAXI -> null
            }
        }
        runOnMap { it.drawMarkers(markers) { onRendered() } }
    }

    /**
     * Shows a state's cancel confirmation: the title with its arguments when given, else the plain
     * title. The dialog is returned so the state can dismiss it.
     */
    fun showCancelConfirmation(
        @StringRes titleRes: Int,
        titleWithArgs: Pair<Int, Array<String>>?,
        @StringRes descriptionRes: Int,
        @StringRes acceptButtonRes: Int,
        @StringRes cancelButtonRes: Int,
        onAccept: () -> Unit,
        onCancel: () -> Unit
    ): VerticalAlertDialog {
        val dialog = VerticalAlertDialog.create(
            VerticalAlertDialogConfiguration(
                titleText = titleWithArgs?.let { TextWrapper(it) } ?: TextWrapper(titleRes),
                descriptionText = TextWrapper(descriptionRes),
                acceptButtonText = TextWrapper(acceptButtonRes),
                cancelButtonText = TextWrapper(cancelButtonRes),
                onAccept = onAccept,
                onCancel = onCancel
            )
        )
        dialog.show(childFragmentManager, VerticalAlertDialog::class.java.name)
        return dialog
    }

    override fun putStateProvider(name: String, state: () -> Any?) {
        savedStateRegistry.registerSavedStateProvider(name) {
            state().toStateBundle()
        }
    }

    override fun getState2(name: String): String? =
        savedStateRegistry.consumeRestoredStateForKey(name)?.getStateFromBundle()

    companion object
}
