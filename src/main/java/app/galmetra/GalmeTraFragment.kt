/*
 * Hosts a Compose screen on top of a map and passes the view model's map events to the map view.
 * The view model is built from a factory that onAttach fetches, so it must not be read before
 * onAttach runs. onViewCreated starts collecting eventFlow and sets composable content that
 * renders stateFlow, and the screen's callbacks go back to the view model. handleEvent sends each
 * event to fitBounds, showRoute or showMarkers, and each of these does nothing while mapView is
 * null.
 */
package app.galmetra

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.binding.ViewComposeBinding
import app.map.overlay.MapPoint
import app.map.overlay.MapPointList
import app.mvi.collectWhenStarted
import app.galmetra.compose.GalmeTraScreen
import app.ui.base.FallbackResult
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.slideup.SliderContainer
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import mapstate.BaseStateFragment
import maps.route.RouteSegmentFactory
import theme4.AppTheme
import transportmode.TransportMode
import viewbinding.FragmentViewBindingProperty

class GalmeTraFragment : BaseStateFragment() {

    /**
     * The viewModels delegate reads viewModelFactory only on first access, so that access must
     * come after onAttach has assigned the lateinit factory, or it throws.
     */
    override val viewModel: GalmeTraViewModel by viewModels { viewModelFactory }

    /**
     * Nothing in this class assigns it, so isSwipeEnabled returns false unless other code changes
     * it.
     */
    private var expanded: Boolean = false

    private lateinit var viewModelFactory: RiderViewModelFactory

    override var toolbarConfiguration =
        ToolbarConfig(leftConfig = ToolbarConfig.LeftButtonType.FLOATING)

    override val sliderConfig =
        SliderContainer.HandlerState(
            isVisible = false,
            cornerRadius = 12.0f
        )

    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This has to run before any access to viewModel, because the lazy delegate above reads
        // this field.
        viewModelFactory = (this.getRiderViewModelFactoryOwner()).viewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onHelpClicked()
    }

    /**
     * When called during composition, reading State.value here makes the composable recompose
     * whenever the state changes.
     */
    fun unwrapState(state: State<GalmeTraState>) = state.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.view_compose, container, false)

    override fun onResume() {
        super.onResume()
        viewModel.emitClearRoute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is tied to viewLifecycleOwner, which exists only from onCreateView onward,
        // so it stops when the view is destroyed.
        observeEvents()
        binding.composeView.setContent {
            ThemedContent()
        }
    }

    @Composable
    fun ThemedContent() {
        // The dark or light choice comes from a boolean resource, not from the system theme.
        AppTheme(
            darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
        ) {
            ScreenContent()
        }
    }

    override fun isSwipeEnabled() = expanded

    @Composable
    fun ScreenContent() {
        // Collection runs only while the lifecycle is at least STARTED, so the screen does not
        // update in the background.
        val state = unwrapState(viewModel.stateFlow.collectAsStateWithLifecycle())
        GalmeTraScreen(
            state = state,
            onSeeIndicationsClick = viewModel::onEditMeetingPoint,
            onConfirmClick = { viewModel.onConfirmClicked() },
            updatedGalmeTraSelect = { viewModel.selectMeetingPoint(it) }
        )
    }

    override fun isExpandable(): Boolean {
        viewModel.onContinueClicked()
        return true
    }

    override fun onStateReady() {
        super.onStateReady()
        viewModel.onRetry()
    }

    private fun fitBounds(bounds: List<Point>) {
        // Each Point is wrapped in a MapPoint before the list is passed on, and the call is
        // skipped while mapView is null.
        mapView?.fitBounds(MapPointList(bounds.map { MapPoint(it) }), 36)
    }

    fun showRoute(route: List<Point>?) {
        // Null and empty routes are handled the same way. UpdateRoute(null) and
        // UpdateRoute(emptyList()) both recenter on the user, while a list with even one point
        // draws a walking segment.
        if (route == null || route == listOf<Point>()) {
            mapView?.recenterOnUser()
        } else {
            // The polyline colour is passed as a resource id, and this single segment replaces any
            // route shown before.
            val segment = RouteSegmentFactory.buildDeviceSegment(route, R.color.color_polyline)
            mapView?.showNewRoutes(TransportMode.WALKING, listOf(segment))
        }

    }

    fun showMarkers(markers: List<MapMarker>) {
        // Each tap goes to onMarkerTapped, which ignores the tapped result.
        mapView?.drawMarkers(markers) { onMarkerTapped(it) }
    }

    private fun onMarkerTapped(it: FallbackResult) {
        viewModel.onReload()
    }

    private fun observeEvents() {
        viewModel.eventFlow.collectWhenStarted(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun handleEvent(event: MapEvent) {
        // The when covers every MapEvent subclass, so adding a subclass needs a new branch here.
        when (event) {
            is MapEvent.FitMapBounds -> fitBounds(event.bounds)
            is MapEvent.UpdateRoute -> showRoute(event.route)
            is MapEvent.UpdateMarkers -> showMarkers(event.markers)
        }
    }
}
