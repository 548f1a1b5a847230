/*
 * Shows a Compose map screen whose content is driven by a MapViewModel. onCreate enables
 * edge-to-edge drawing with a transparent light status bar, injects dependencies through
 * RiderApplication, calls super, then sets the content. The view model is built by the injected
 * factory, so injection has to come before anything reads viewModel.
 */
package com.cydaza.rider.features.belberex.map.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.features.belberex.map.ui.model.MapDetailParams
import unnamed.ActivityUtils
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.MapViewModel
import unnamed.ViewModelFactory
import javax.inject.Inject

class MapActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access through viewModelFactory, so reading it before inject runs would
     * fail on the uninitialised lateinit.
     */
    private val viewModel : MapViewModel by viewModels { viewModelFactory }

    // Parameters handed over to this screen, read once on first access
    val mapDetailParams: MapDetailParams? by lazy {
        // The extra is keyed by the simple class name, so senders must use the same key; if no
        // extra is present the value is null.
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<MapDetailParams>(MapDetailParams::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        (ActivityUtils.applicationOf(this) as RiderApplication).inject(this)
        // Injection above has already set viewModelFactory by the time the base class or the
        // Compose content can reach viewModel.
        super.onCreate(savedInstanceState)
        setContent {
            MapActivityContent(viewModel = viewModel)
        }
    }

    companion object
}
