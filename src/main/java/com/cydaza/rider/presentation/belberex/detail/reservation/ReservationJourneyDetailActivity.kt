/*
 * Shows one reservation's detail as Compose content. onCreate injects, builds the content, then
 * passes the journey id from the launch extras to the view model. The composable reads the view
 * model's state flow, collected only while the activity is at least started, and sends back,
 * cancel, map and retry taps to view model methods. The injected presenter map is exposed through
 * PresenterProvider so views hosted here can get their presenter by class.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.design.modifiers.safeDrawingVerticalPadding
import app.imageloader.enableEdgeToEdgeLight
import app.journey.detail.ReservationJourneyDetailContent
import app.presentation.base.BasePresenter2
import app.ui.base.BaseActivity2
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import javax.inject.Provider
import theme3.CydazaTheme

/**
 * Detail of one reserved journey, opened with createBundle(journeyId). The view model streams the
 * journey and its route; the injected presenter map serves the cancel-reason dialog.
 */
class ReservationJourneyDetailActivity : BaseActivity2(), PresenterProvider {

    /**
     * Keyed by view class; each Provider yields a presenter when a hosted view asks for one.
     */
    @Inject override lateinit var presenters: Map<Class<out StatefulView>, @JvmSuppressWildcards Provider<BasePresenter2<*>>>
    @Inject lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Created on first access with the injected factory, so it must not be read before injection
     * in onCreate; the viewModels delegate keeps one instance across configuration changes.
     */
    private val viewModel: ReservationJourneyDetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate so the lateinit fields are set before anything in
        // super or the lazy viewModel delegate reads them.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupViews()
        // With no extras or no id the call is skipped, and the view model never receives a journey
        // id.
        intent.extras?.getString(EXTRA_JOURNEY_ID)?.let(viewModel::onJourneyIdReceived)
    }

    private fun setupViews() {
        // Edge-to-edge comes before setContent; the content then pads itself for the safe-drawing
        // insets.
        enableEdgeToEdgeLight()
        setContent {
            // Dark theme follows a boolean resource, not the system setting.
            CydazaTheme(
                darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
            ) {
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                ReservationJourneyDetailContent(
                    modifier = Modifier.safeDrawingVerticalPadding(),
                    state = state,
                    onBackClick = viewModel::onCloseClicked,
                    onCancelJourneyClick = viewModel::onRateClicked,
                    onMapClick = viewModel::showJourneyMap,
                    onRetry = viewModel::onRetryClicked
                )
            }
        }
    }

    companion object {
        private const val EXTRA_JOURNEY_ID = "journey_id"

        /**
         * Callers put this bundle in the launch intent's extras; the key is the one onCreate
         * reads.
         */
        fun createBundle(journeyId: String): Bundle = bundleOf(EXTRA_JOURNEY_ID to journeyId)
    }
}
