/*
 * Full-screen map that acts as the view for JourneyMapPresenter, drawing the route segments and
 * vehicle markers it pushes. onCreate injects dependencies before the base class starts, then
 * hands each lifecycle callback to the map view so its create, resume, pause, destroy and
 * low-memory handling follow the activity. Drawing requests are deferred until the map has loaded.
 * The toolbar floats over the map and is offset by the top system inset; its clearBubble callback
 * just navigates back.
 */
package com.cydaza.rider.presentation.belberex.detail.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import app.binding.JourneyMapActivityBinding
import extensions.enableEdgeToEdgeLight
import app.imageloader.setMargins
import app.journey.map.JourneyMapPresenter
import app.journey.map.JourneyMapView
import app.lifecycle.PresenterField
import app.ui.base.ViewBindingActivity
import app.ui.utils.applyInsetsListener
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.customviews.map.InitialMapConfiguration
import com.cydaza.rider.presentation.customviews.map.MapMarker
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.toolbar.ToolbarView
import maps.route.RouteSegment
import transportmode.TransportMode
import viewbinding.ActivityViewBindingProperty
import javax.inject.Inject

class JourneyMapActivity : ViewBindingActivity(), JourneyMapView, ToolbarView.BubbleListener {

    @Inject @PresenterField lateinit var presenter: JourneyMapPresenter

    override val binding: JourneyMapActivityBinding by ActivityViewBindingProperty(JourneyMapActivityBinding::inflate)

    private val toolbarConfiguration = ToolbarConfig(
        ToolbarConfig.LeftButtonType.FLOATING, false
    )

    private fun configureToolbar() {
        with(binding.toolbarView) {
            setToolbarConfiguration(toolbarConfiguration)
            setListener(this@JourneyMapActivity)
        }
    }

    override fun onContentReady() {
        configureToolbar()
    }

    /**
     * No-op: the enabled flag is not used by this screen.
     */
    override fun setBubbleEnabled(enabled: Boolean) {}

    override fun setMapConfig(config: InitialMapConfiguration.WithMapPoints) {
        binding.map.setConfiguration(config)
    }

    override fun showRoutes(routes: List<RouteSegment>) {
        // The draw is queued until the map has loaded, so routes sent before the map is ready are
        // still shown.
        binding.map.executeWhenLoaded(JourneyMapActivity::class.java.name) {
            binding.map.showNewRoutes(TransportMode.DRIVING, routes , 48)
        }
    }

    override fun showMarkers(markers: List<MapMarker>) {
        // Markers are deferred the same way as routes, so both draw once the map is ready whatever
        // order they arrive in.
        binding.map.executeWhenLoaded(JourneyMapActivity::class.java.name) {
            binding.map.drawVehiclesAnimated(markers)
        }
    }

    override fun clearBubble() {
        onBackPressed()
    }

    /**
     * Injection happens before super.onCreate so the lateinit presenter is set before base-class
     * setup runs; the map is created afterwards with the saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        binding.map.onCreateMap(savedInstanceState)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // This factory hook runs for every inflated view, so the listener is attached to each
        // non-null parent; each one moves the toolbar down by the top inset.
        parent?.applyInsetsListener { insets ->
            binding.toolbarView.setMargins(topMarginInPx = insets.top)
        }
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onDestroy() {
        // Map teardown runs before super.onDestroy, mirroring onResume where the map resumes only
        // after super.
        binding.map.onDestroyMap()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    override fun onPause() {
        // The map pauses before the activity does, the reverse of onResume.
        binding.map.onPauseMap()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResumeMap()
    }

}
