/*
 * Hosts the loyalty screen in Compose and forwards every user callback to a LoyaltyViewModel built
 * by the injected factory. The intent's source extra decides both the top bar action and the value
 * passed to initialize. The view model is also notified on each resume and on a matching activity
 * result.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import events.LoyaltyEvents
import extensions.runAction
import javax.inject.Inject
import loyalty.LoyaltyNavigationAction
import loyalty.LoyaltyScreen
import loyalty.LoyaltyViewModel
import theme.AppTheme
import viewmodel.ViewModelFactory

class LoyaltyActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The delegate reads viewModelFactory only on first access, so injection in onCreate must
     * already have run by then.
     */
    private val viewModel by viewModels<LoyaltyViewModel> { viewModelFactory }

    private val navigationAction: LoyaltyNavigationAction by lazy {
        // Only HOME yields CLOSE; any other source, including null when the extra is missing or
        // unrecognised, yields BACK.
        if (source == LoyaltyEvents.Source.HOME) LoyaltyNavigationAction.CLOSE else LoyaltyNavigationAction.BACK
    }

    private val source: LoyaltyEvents.Source? by lazy {
        LoyaltyEvents.Source.fromValue(intent?.getStringExtra(EXTRA_SOURCE).orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit factory is set before anything can read
        // viewModel.
        RiderApplication.injectActivity(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    @Deprecated("Deprecated")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Any other request or result code is left to super alone.
            requestCode == 23 && resultCode == Activity.RESULT_OK
            -> {
                runAction { viewModel.onActivityResultOk() }
            }
        }
    }

    private fun setupContent() {
        enableEdgeToEdge()
        setContent {
            AppTheme(booleanResource(R.bool.dark_theme_enabled)) {
                ScreenContent()
            }
        }
    }

    @Composable
    private fun ScreenContent() {
        val state by viewModel.state.collectAsStateWithLifecycle()

        LoyaltyScreen(
            navigationAction = navigationAction,
            state = state,
            onBackClick = ::finish,
            onMoreInfoClick = viewModel::onMoreInfoClicked,
            onRetryClick = viewModel::onRetryClicked,
            onItemClick = viewModel::onEntryClicked,
            onMoreInfoOnLevelsClick = viewModel::onMoreInfoOnLevelsClick,
            onTapHowToEarn = viewModel::onBenefitsBannerClick,
            onTapFeaturedEntry = viewModel::onFeaturedBannerClick
        )

        // Keyed on Unit, so initialize runs once per composition and not on recomposition.
        LaunchedEffect(Unit) {
            viewModel.initialize(source = source)
        }

        // Fires on every ON_RESUME while composed, including the first one after creation.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.onScreenResumed()
        }
    }

    companion object {
        private const val EXTRA_SOURCE = "extra_source"

        /**
         * Callers attach this bundle to the launching intent; source.value is the string fromValue
         * parses back.
         */
        fun buildArguments(source: LoyaltyEvents.Source): Bundle =
            bundleOf(EXTRA_SOURCE to source.value)
    }
}
