/*
 * Hosts the loyalty benefits-per-level screen and connects its Compose UI to
 * LoyaltyBenefitsViewModel. The tab index to open arrives as an intent extra written by
 * buildArguments. When the screen first composes, it asks the view model to load data for that
 * tab. State flows from the view model into LoyaltyBenefitsPerLevelScreen, and taps flow back as
 * view model calls. One-off events from the view model either close the activity or show an error
 * snackbar that closes it when dismissed.
 */
package com.cydaza.rider.presentation.loyalty.benefits

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import edgetoedge.enableEdgeToEdgeLight
import app.mvi.collectWhenStarted
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import snackbar.errorWhisper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import loyalty.benefits.BenefitsPerLevelState
import loyalty.benefits.LoyaltyBenefitsPerLevelScreen
import theme.CydazaTheme
import javax.inject.Inject

class LoyaltyBenefitsPerLevelActivity : BaseActivity2() {

    @Inject
    internal lateinit var viewModelFactory: RiderViewModelFactory
    internal val viewModel: LoyaltyBenefitsViewModel by viewModels { viewModelFactory }
    /**
     * The delegate reads the intent on every access rather than caching, so it reflects whatever
     * intent the activity holds at that moment.
     */
    internal val tabIndex by tabIndexExtra()

    companion object {
        private const val KEY_TAB_INDEX = "tab_index"
        // Writes the same key the delegate reads; for example, buildArguments(2) makes tabIndex
        // return 2, and a missing extra gives 0.
        fun buildArguments(tabIndex: Int): Bundle = bundleOf(KEY_TAB_INDEX to tabIndex)
        private fun Activity.tabIndexExtra(): ReadOnlyProperty<Any, Int> =
            TabIndexExtraProperty(this)

        // Reads the tab index from the launching intent; fails when the activity has no intent.
        private class TabIndexExtraProperty(private val activity: Activity) : ReadOnlyProperty<Any, Int> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Int =
                activity.intent?.getIntExtra(KEY_TAB_INDEX, 0) as Int
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and setupContent, so it comes before composition first
        // touches the lazy viewModel and, through it, viewModelFactory.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        enableEdgeToEdgeLight()
        setContent {
            LoyaltyBenefitsScreen(activity = this)
        }
    }
}

@Composable
internal fun LoyaltyBenefitsScreen(activity: LoyaltyBenefitsPerLevelActivity) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Collects the view model's one-off events with the activity as the lifecycle owner, passing
    // each event to handleEvent together with the shared snackbar state.
    activity.viewModel.eventFlow.collectWhenStarted(activity) {
        handleEvent(activity, snackbarHostState, it)
    }
    CydazaTheme(isDark = booleanResource(R.bool.dark_theme_enabled)) {
        TabsContent(activity, snackbarHostState)
    }
}

@Composable
private fun TabsContent(activity: LoyaltyBenefitsPerLevelActivity, snackbarHostState: SnackbarHostState) {
    // The lifecycle-aware state lets the screen recompose with each new BenefitsPerLevelState.
    val state = activity.viewModel.stateFlow.collectAsStateWithLifecycle()
    LoyaltyBenefitsPerLevelScreen(
        state = state.unwrapState(),
        onLevelSelected = { activity.viewModel.onLevelClicked(it) },
        onBack = { activity.viewModel.onCloseClicked() },
    )
    // The Unit key runs this once per composition, so analytics and loading fire on first display.
    // They run again if the activity is recreated, because the retained view model is called anew.
    LaunchedEffect(Unit) {
        activity.viewModel.onOpened(activity.tabIndex)
    }
    snackbarHostState.errorWhisper()
}

/**
 * Reading value inside composition subscribes the caller to state changes.
 */
private fun State<BenefitsPerLevelState>.unwrapState() = value

private fun handleEvent(
    activity: LoyaltyBenefitsPerLevelActivity,
    snackbarHostState: SnackbarHostState,
    event: BenefitsEvent
) {
    when (event) {
        BenefitsEvent.Error -> {
            // showSnackbar suspends until the snackbar goes away, so it runs in a coroutine tied
            // to the activity's lifecycle.
            activity.lifecycleScope.launch {
                val actionResult = snackbarHostState.showSnackbar(
                    message = activity.getString(R.string.generic_error_retry_message)
                )
                when (actionResult) {
                    // Only a dismissal closes the screen; any other result leaves it open.
                    SnackbarResult.Dismissed -> activity.finish()
                    else -> Unit
                }
            }
        }
        BenefitsEvent.Close -> activity.finish()
    }
}
