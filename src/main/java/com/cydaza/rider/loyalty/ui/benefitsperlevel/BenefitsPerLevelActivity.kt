/*
 * Hosts the Compose benefits-per-level screen, sliding in vertically when it opens and out when it
 * closes, drawn edge to edge under a transparent status bar. onCreate injects viewModelFactory
 * through the application before super.onCreate and before setContent first reads viewModel. The
 * ViewModel is created through that factory only on first access.
 */
package com.cydaza.rider.loyalty.ui.benefitsperlevel

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.BenefitsPerLevelViewModel
import unnamed.BenefitsPerLevelViewModelFactory
import unnamed.ContextUtils

class BenefitsPerLevelActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: BenefitsPerLevelViewModelFactory

    /**
     * The lazy delegate delays reading the lateinit factory until the ViewModel is first
     * requested, because reading it before injection throws UninitializedPropertyAccessException.
     */
    private val viewModelProviderFactory by lazy { viewModelFactory }

    private val viewModel: BenefitsPerLevelViewModel by viewModels { viewModelProviderFactory }

    /**
     * The close transition is set after super.finish(), so it applies both to back navigation from
     * the screen and to any other finish() call.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.no_animation,
                R.anim.pop_slide_out_vertical,
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.no_animation, R.anim.pop_slide_out_vertical)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The open transition is set before anything is drawn, using the newer API on 34 and above
        // and the deprecated call below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.push_slide_in_vertical,
                R.anim.no_animation,
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.push_slide_in_vertical, R.anim.no_animation)
        }
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        (ContextUtils.getApplication(this) as RiderApplication).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            // Routing onNavigateBack through finish() keeps the custom close animation on back
            // navigation.
            BenefitsPerLevelRoute(viewModel = viewModel, onNavigateBack = { finish() })
        }
    }

    companion object
}
