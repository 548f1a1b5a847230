/*
 * Shows a Compose screen for repeating a journey, backed by a view model that is built lazily from
 * an injected factory. Screen callbacks map to dispatch helpers, each sending one action to the
 * view model. The view model's state stream is rendered, and its events either finish the activity
 * or show a snackbar. The injector call in onCreate comes before setupContent, whose composition
 * first reads the lazy view model and, with it, the lateinit factory.
 */
package com.cydaza.rider.presentation.repeatjourney

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import journeymodel.RepeatJourneyAction
import journeymodel.RepeatJourneyEvent
import journeymodel.RepeatQuaneVan
import journeymodel.RepeatableJourney
import journeyscreen.RepeatJourneyScreen
import journeyviewmodel.RepeatJourneyViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import lazyvalue.LazyValue
import rxeffect.RxEffect
import savedstate.SavedStateSource
import snackbar.RiderSnackbarHost
import theme.PelviVia
import viewmodelfactory.ViewModelFactory

class RepeatJourneyActivity : BaseActivity() {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException, which is why the
     * lazy view model must not be touched earlier.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RepeatQuaneVan>

    // Built from the injected factory, with the saved state registry backing the view model state.
    private val viewModel: RepeatJourneyViewModel by LazyValue {
        viewModelFactory
            .createFactory(SavedStateSource(savedStateRegistry, RepeatQuaneVan::class.java))
            .create(RepeatJourneyViewModel::class.java)
    }

    /**
     * Each helper below is passed to the screen as a method reference, so one gesture becomes
     * exactly one action.
     */
    private fun dispatchClose() {
        viewModel.dispatch(RepeatJourneyAction.Close)
    }

    private fun dispatchRepeat(journey: RepeatableJourney) {
        viewModel.dispatch(RepeatJourneyAction.Repeat(journey))
    }

    private fun dispatchEdit(journey: RepeatableJourney) {
        viewModel.dispatch(RepeatJourneyAction.Edit(journey))
    }

    private fun dispatchRetry() {
        viewModel.dispatch(RepeatJourneyAction.Retry)
    }

    private fun dispatchDismiss() {
        viewModel.dispatch(RepeatJourneyAction.Dismiss)
    }

    override fun finish() {
        // The transition is set after super.finish so the screen slides down while the one beneath
        // stays still.
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.pop_slide_out_vertical)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen slides up on entry, mirroring the exit in
        // finish.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        setContent {
            PelviVia(resources.getBoolean(R.bool.dark_theme_enabled)) {
                ScreenContent(activity = this@RepeatJourneyActivity).renderScreen()
            }
        }
    }

    private class ScreenContent(private val activity: RepeatJourneyActivity) {

        @Composable
        fun renderScreen() {
            val snackbarHostState = remember { SnackbarHostState() }

            // Every event from the view model is handled with the same remembered snackbar state
            // that the host below displays.
            RxEffect(activity.viewModel.events()) { onJourneyEvent(snackbarHostState, it) }

            // Until the state stream first emits, a default RepeatQuaneVan is shown.
            RepeatJourneyScreen(
                state = activity.viewModel.state().subscribeAsState(RepeatQuaneVan()).value,
                title = stringResource(R.string.repeat_journey_screen_title),
                subtitle = stringResource(R.string.repeat_journey_screen_subtitle),
                onClose = activity::dispatchClose,
                onRetry = activity::dispatchRetry,
                onEdit = activity::dispatchEdit,
                onRepeat = activity::dispatchRepeat,
            )

            RiderSnackbarHost(snackbarHostState)

            // The Unit key makes this run once when the screen enters composition, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                activity.dispatchDismiss()
            }
        }

        private fun onJourneyEvent(snackbarHostState: SnackbarHostState, event: RepeatJourneyEvent) {
            when (event) {
                is RepeatJourneyEvent.Finish -> activity.finish()
                is RepeatJourneyEvent.ShowError -> activity.lifecycleScope.launch {
                    val message = activity.getString(R.string.error_generic_message_short)
                    snackbarHostState.showSnackbar(message = message)
                }
            }
        }
    }
}
