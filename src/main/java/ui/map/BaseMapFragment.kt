/*
 * Provides a base for map screens. It inflates the subclass layout, passes fragment lifecycle
 * callbacks to a FragmentPresenterLifecycleLinker, and forwards map and panel events to the
 * subclass presenter. Presenters are looked up through the host activity. Saved state goes through
 * savedStateRegistry: providers are registered as lambdas that convert to bundles, and each key is
 * read back once.
 */
package ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.presentation.base.BasePresenter2
import app.ui.base.FragmentPresenterLifecycleLinker
import app.ui.base.PresenterProvider as InjectableViewContainer
import app.ui.base.UiState2
import app.ui.overlay.QuaneVanFragment
import app.ui.utils.runOnNextGlobalLayout
import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import viewstate.getStateFromBundle
import viewstate.toStateBundle

@StabilityInferred(parameters = 0)
abstract class BaseMapFragment : QuaneVanFragment(), MapView2 {

    override var state: UiState2 = UiState2.PendingState()

    abstract val presenter: MapPresenter<*>

    /**
     * Looks the presenter up by this fragment's runtime class, so each concrete subclass resolves
     * its own presenter.
     */
    fun injectPresenter(): BasePresenter2<*> =
        injectableContainer.getPresenterFor(javaClass)

    abstract val layoutId: Int

    val lifecycleDelegate = FragmentPresenterLifecycleLinker()

    private val injectableContainer: InjectableViewContainer
        get() {
            // The cast throws if activity is null or does not implement the provider interface, so
            // this must only be read while the fragment is attached to a suitable activity.
            return activity as InjectableViewContainer
        }

    // Notifies the lifecycle linker once the view has been laid out
    private fun runWhenViewReady() {
        // If the view is already gone, nothing happens; otherwise the linker's first-layout notice
        // is deferred until the next global layout pass.
        view?.let { view ->
            view.runOnNextGlobalLayout {
                lifecycleDelegate.onFirstLayout()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // In the base presenter, refreshMap enables the action button; subclasses may override it.
        presenter.refreshMap()
    }

    override fun putStateProvider(name: String, state: () -> Any?) {
        // The registry calls the lambda only when it saves, so the latest value is converted to a
        // Bundle at that moment.
        savedStateRegistry.registerSavedStateProvider(name) { state().toStateBundle() }
    }

    override fun onCollapsed() {
        super.onCollapsed()
        // Collapsing the panel is reported to the presenter as the view going away.
        lifecycleDelegate.dispatchViewWillDisappear()
    }

    override fun onStateReady() {
        // The base presenter's start calls onFitMapButtonTapped, which shows the secondary button.
        presenter.onPresenterStarted()
    }

    override fun onCameraMoved(bounds: LatLngBounds, zoom: Float?) {
        // A null zoom is simply not forwarded, and the bounds are ignored here.
        if (zoom != null) {
            presenter.onZoomChanged(zoom)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroy() {
        // The linker is told before super.onDestroy, the reverse of the other callbacks here,
        // which call super first.
        lifecycleDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        lifecycleDelegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleDelegate.dispatchResume()
    }

    override fun onStart() {
        super.onStart()
        lifecycleDelegate.onStart()
    }

    override fun onStop() {
        super.onStop()
        lifecycleDelegate.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order: the toolbar is updated, then the layout hook is registered, then the linker
        // receives onCreate with this fragment as its view.
        updateToolbar()
        runWhenViewReady()
        lifecycleDelegate.onCreate(this)
    }

    override fun getState2(name: String): String? {
        // consumeRestoredStateForKey returns the bundle once and then clears it, so a second call
        // with the same name returns null.
        savedStateRegistry.consumeRestoredStateForKey(name)?.run {
            return getStateFromBundle()
        }
        return null
    }

    override fun onSlideEnd() {
        super.onSlideEnd()
        // Slide end is the point at which the presenter learns the view will appear, which in
        // MapPresenter applies the map settings and button states.
        lifecycleDelegate.dispatchViewWillAppear(this)
    }

    override fun onMapDragged() {
        super.onMapDragged()
        // A map drag reaches the presenter as onViewPaused, which is empty in the base presenter.
        presenter.onViewPaused()
    }

    override fun onDevicePositionChanged(
        point: Point,
        userInitiated: Boolean
    ) {
        super.onDevicePositionChanged(point, userInitiated)
        // Position and the userInitiated flag are passed through, and MapPresenter's default
        // ignores both.
        presenter.onLocationChanged(point, userInitiated)
    }

    companion object
}
