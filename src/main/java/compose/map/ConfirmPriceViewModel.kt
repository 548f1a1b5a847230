/*
 * Ties map views to an Android Lifecycle so that each lifecycle event calls the matching map
 * method. CydazaGoogleMapView uses an observer from cydazaObserverFor that removes itself on
 * ON_DESTROY. That observer is added either directly or by a composable that also tears the map
 * down when it leaves composition. A plain MapView goes through dispatchLifecycleEvent via
 * lifecycleObserverFor, registered by rememberMapViewWithLifecycle. Both composables call
 * MapsInitializer.initialize and then keep one map view per composition, with id R.id.map.
 */
package compose.map

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView
import com.cydaza.rider.presentation.customviews.map.MapView2
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer

object ConfirmPriceViewModel {


    /**
     * The observer is not returned, so the caller cannot remove it; it goes away only when
     * ON_DESTROY arrives. Adding it to a lifecycle that is already RESUMED replays ON_CREATE,
     * ON_START and ON_RESUME at once.
     */
    fun observeMapViewLifecycle(lifecycle: Lifecycle, mapView: CydazaGoogleMapView) {
        lifecycle.addObserver(cydazaObserverFor(lifecycle, mapView))
    }

    private fun cydazaObserverFor(lifecycle: Lifecycle, mapView: CydazaGoogleMapView): LifecycleEventObserver {
        return object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // An empty Bundle is passed, so no saved map state is handed to the map.
                        mapView.onCreateMap(Bundle())
                    }

                    Lifecycle.Event.ON_START -> {
                        mapView.onStartMap()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        mapView.onResumeMap()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        mapView.onPauseMap()
                    }

                    Lifecycle.Event.ON_STOP -> {
                        mapView.onStopMap()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        mapView.onDestroyMap()
                        // Removing itself after destroy lets the lifecycle drop its reference to
                        // the map view.
                        lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        }
    }


    fun lifecycleObserverFor(mapView: MapView): LifecycleEventObserver {
        return LifecycleEventObserver { _, event ->
            dispatchLifecycleEvent(mapView, event)
        }
    }

    /**
     * Here ON_DESTROY does not remove any observer; removal is left to whoever registered it.
     * ON_ANY and other events fall to the empty branch.
     */
    fun dispatchLifecycleEvent(mapView: MapView, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                mapView.onCreate(Bundle())
            }

            Lifecycle.Event.ON_START -> {
                mapView.onStart()
            }

            Lifecycle.Event.ON_RESUME -> {
                mapView.onResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                mapView.onPause()
            }

            Lifecycle.Event.ON_STOP -> {
                mapView.onStop()
            }

            Lifecycle.Event.ON_DESTROY -> {
                mapView.onDestroy()
            }

            else -> {}
        }
    }


    @Composable
    fun rememberCydazaMapViewWithLifecycle(mapConfigurationProvider: (MapView2) -> Unit): CydazaGoogleMapView {
        val context = LocalContext.current
        // remember has no keys, so the map view and its configuration callback come from the first
        // composition; a different mapConfigurationProvider passed later is never registered.
        val mapView = remember {
            MapsInitializer.initialize(context)
            CydazaGoogleMapView(context).apply {
                id = R.id.map
				executeWhenReady(callerId = "configuration") { mapView2: MapView2 ->
                    mapConfigurationProvider(mapView2)
                }
            }
        }
        val lifeCyclerOwner = LocalLifecycleOwner.current
        val lifecycle = lifeCyclerOwner.lifecycle

        // The observer removes itself on ON_DESTROY. Leaving composition before that removes it
        // and takes the map down through the steps it has reached.
        DisposableEffect(Unit) {
            // The effect is keyed on Unit, so it runs once and keeps observing the first
            // lifecycle, even if the lifecycle owner changes later.
            val observer = cydazaObserverFor(lifecycle, mapView)
            lifecycle.addObserver(observer)

            object : DisposableEffectResult {
                override fun dispose() {
                    lifecycle.removeObserver(observer)
                    // The teardown reaches as far as the current state. For example, STARTED but
                    // not RESUMED runs onStopMap then onDestroyMap. DESTROYED or INITIALIZED runs
                    // none, because after ON_DESTROY the observer has already destroyed the map.
                    val state = lifecycle.currentState
                    if (state.isAtLeast(Lifecycle.State.RESUMED)) mapView.onPauseMap()
                    if (state.isAtLeast(Lifecycle.State.STARTED)) mapView.onStopMap()
                    if (state.isAtLeast(Lifecycle.State.CREATED)) mapView.onDestroyMap()
                }
            }
        }

        return mapView
    }

    @Composable
    fun rememberMapViewWithLifecycle(): MapView {
        val context = LocalContext.current
        val mapView = remember {
            MapsInitializer.initialize(context)
            MapView(context).apply {
                id = R.id.map
            }
        }
        val lifeCyclerOwner = LocalLifecycleOwner.current
        val lifecycle = lifeCyclerOwner.lifecycle
        // Keyed on lifecycle and mapView, so a new lifecycle owner moves the observer to the new
        // lifecycle. Dispose only removes the observer and calls no map methods.
        DisposableEffect(lifecycle, mapView) {
            val lifecycleObserver = lifecycleObserverFor(mapView)
            lifecycle.addObserver(lifecycleObserver)
            object : DisposableEffectResult {
                override fun dispose() {
                    lifecycle.removeObserver(lifecycleObserver)
                }
            }
        }
        return mapView
    }
}
