/*
 * Shows a rider's credit history in a Compose screen driven by a CreditCodePresenter obtained from
 * an injected factory. An optional credit source arrives as a string extra, is mapped back to a
 * CreditSource, and is passed to the presenter on first composition and again on retry. The screen
 * renders the presenter's collected state and sends web-request, grant-code, info and retry events
 * straight to presenter methods.
 */
package com.cydaza.rider.presentation.payment.credit

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.payment.credit.CreditCodePresenter
import app.payment.credit.CreditHistoryScreen
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import app.design.modifiers.safeDrawingVerticalPadding
import theme.CydazaTheme
import app.viewmodel.RiderViewModelFactory

class CreditHistoryActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * The factory is read only when viewModel is first accessed, inside composition, after
     * onCreate has already run the injector call.
     */
    private val viewModel: CreditCodePresenter by viewModels { viewModelFactory }

    /**
     * Null when the launching intent has no EXTRA_SOURCE string; otherwise the value written by
     * toBundle is mapped back through CreditSource.fromValue.
     */
    private val sourceOrigin: CreditSource? by lazy {
        intent?.getStringExtra(EXTRA_SOURCE)?.let { source ->
            CreditSource.fromValue(source)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        setContent {
            CydazaTheme(
                isDarkTheme = booleanResource(R.bool.dark_theme_enabled),
            ) {
                val state = viewModel.stateFlow.collectAsStateWithLifecycle()

                val layoutModifier = Modifier.safeDrawingVerticalPadding()
                CreditHistoryScreen(
                    modifier = layoutModifier,
                    state = state.value,
                    onInterceptWebRequest = viewModel::handleUrl,
                    shouldRefreshGrantCode = viewModel::isRealmChangeGrantRequired,
                    onRefreshGrantCode = viewModel::authorizeUrl,
                    onPageFinished = {},
                    onWebError = {},
                    onBackPressed = ::onBackPressed,
                    onInfoPressed = viewModel::onCreditMenuTap,
                    onRetryPressed = { viewModel.setCreditSource(sourceOrigin) },
                )
                // Keyed on Unit, so the initial load runs once when the content enters
                // composition, not on each recomposition caused by new state.
                LaunchedEffect(Unit) {
                    viewModel.setCreditSource(sourceOrigin)
                }
            }
        }
    }

    companion object {

        private const val EXTRA_SOURCE = "extra_source"

        /**
         * Callers are expected to attach this bundle as the launching intent's extras so that
         * sourceOrigin can read the value back.
         */
        fun toBundle(source: CreditSource): Bundle = bundleOf(
            EXTRA_SOURCE to source.value
        )
    }
}
