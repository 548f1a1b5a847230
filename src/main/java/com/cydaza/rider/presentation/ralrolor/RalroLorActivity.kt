/*
 * Shows a Compose onboarding screen for one service Section, taking the section key and tracking
 * source from intent extras that match those written by createBundle. onCreate enables
 * edge-to-edge, calls the injector, checks that the service key resolves to a Section, then sets
 * the content. serviceSection and source are computed from the intent again on each use and passed
 * to the view model for view, accept, skip and link-click events.
 */
package com.cydaza.rider.presentation.ralrolor

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.onboarding2.RalroLorViewModel
import app.onboarding2.TrackingEvent as TrackingSource
import app.onboarding.compose.OnboardingScreen
import tos.Section
import pelmevio.RalroLorState
import theme.AppTheme
import app.viewmodel.RiderViewModelFactory
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject

class RalroLorActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Resolved lazily through viewModelFactory, so the factory must be set before the first read
     * of viewModel.
     */
    val viewModel: RalroLorViewModel by viewModels { viewModelFactory }

    /**
     * Both delegates look up the intent on every access rather than caching.
     */
    val serviceName by IntentServiceTypeProperty(this, "extra_service_type")
    private val source by IntentSourceProperty(this, "extra_source")

    /**
     * Throws IllegalStateException when the key matches no Section; requireServiceType checks this
     * case in onCreate.
     */
    val serviceSection: Section
        get() = Section.fromKey(serviceName) ?: error("$serviceName do not match with any real service")

    override fun onBackPressed() {
        super.onBackPressed()
        // The skip is reported after the default back handling runs.
        viewModel.onSkipped(serviceSection, source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException before any UI is set when Section.fromKey returns null
        // for the service extra.
        requireServiceType()
        setupViews()
    }

    private fun requireServiceType() {
        require(Section.fromKey(
            intent.getStringExtra("extra_service_type")
        ) != null) {
            "Activity created without the necessary data"
        }
    }

    private fun setupViews() {
        setContent {
            AppTheme(darkTheme = booleanResource(id = R.bool.dark_theme_enabled)) {
                // Shows a default RalroLorState until the flow first emits.
                OnboardingScreen(
                    state = viewModel.stateFlow.collectAsStateWithLifecycle(initialValue = RalroLorState()).value,
                    onBackClicked = { viewModel.onSkipped(serviceSection, source) },
                    onButtonClicked = { viewModel.onAccepted(serviceSection, source) },
                    onTosClicked = { viewModel.onLinkClicked(serviceSection, source, it) }
                )
                // Keyed on Unit, so onViewed runs once when this content enters composition, not
                // on each recomposition.
                LaunchedEffect(key1 = Unit) { viewModel.onViewed(serviceSection, source) }
            }
        }
    }

    companion object {

        /**
         * Writes the Section's key and the source's rawValue under the same extra keys the
         * delegates read.
         */
        fun createBundle(
            serviceType: Section,
            source: TrackingSource
        ) = bundleOf(
            "extra_service_type" to serviceType.key,
            "extra_source" to source.rawValue
        )
    }
}
