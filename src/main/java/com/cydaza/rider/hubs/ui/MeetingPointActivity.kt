/*
 * Shows the meeting point screen in Compose, backed by MeetingPointViewModel. onCreate enables
 * edge-to-edge with a transparent light status bar, injects dependencies, calls super, then sets
 * the content. Injection comes first because viewModelFactory supplies the view model. finish
 * replaces the default close animation with a vertical slide-out.
 */
package com.cydaza.rider.hubs.ui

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
import unnamed.ActivityUtils
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.ViewModelFactory
import javax.inject.Inject

class MeetingPointActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily through viewModelFactory, so it is only usable after inject has run in
     * onCreate.
     */
    private val viewModel : MeetingPointViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        (ActivityUtils.applicationOf(this) as RiderApplication).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            MeetingPointActivityContent(viewModel = viewModel)
        }
    }

    override fun finish() {
        super.finish()
        // From API 34 the per-activity override is used; older versions fall back to the
        // deprecated overridePendingTransition, which takes effect only when called right after
        // finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The close transition keeps the screen underneath still while this one slides out
            // vertically.
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.no_animation,
                R.anim.pop_slide_out_vertical
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.no_animation, R.anim.pop_slide_out_vertical)
        }
    }

    companion object
}
