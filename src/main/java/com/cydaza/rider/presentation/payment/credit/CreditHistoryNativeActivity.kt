/*
 * Shows the credit history screen in Compose, taking an optional CreditSource from the launching
 * intent and handing it to CreditPresenter. The presenter's state flow drives
 * CreditHistoryNativeScreen, whose callbacks go back to the presenter. Its event flow feeds
 * messages to a Whisper host. A successful result for request code 25 asks the presenter to show
 * the add-code success.
 */
package com.cydaza.rider.presentation.payment.credit

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.payment.credit.CreditHistoryNativeScreen
import app.payment.credit.CreditPresenter
import creditstate.CreditViewEvent
import edgetoedge.enableEdgeToEdgeLight
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lifecycle.doOnActivityResume
import app.design.modifiers.safeDrawingVerticalPadding
import mvi.collectEvents
import theme.CydazaTheme
import app.viewmodel.RiderViewModelFactory
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

class CreditHistoryNativeActivity : BaseActivity2() {

    @Inject lateinit var viewModelFactory: RiderViewModelFactory
    private val viewModel: CreditPresenter by viewModels { viewModelFactory }
    /**
     * Read once, on first use. It is null when the intent has no extra, and a value that no
     * CreditSource matches makes fromValue throw here.
     */
    private val source: CreditSource? by lazy { readSource() }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Injection must run before anything touches viewModel, because the viewModels delegate
        // reads the lateinit viewModelFactory on first access and would throw if it were unset.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setContent {
            val whisperHostState = remember { WhisperHostState() }
            viewModel.eventFlow.collectEvents {
                when (it) {
                    is CreditViewEvent.ShowMessage -> lifecycleScope.launch { whisperHostState.showSuccess(it.message) }
                }
            }
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            val isDark = booleanResource(id = R.bool.dark_theme_enabled)

            CydazaTheme(isDark) {
                // Keyed on Unit, so it runs when this composition first enters. A recreated
                // activity builds a new composition and calls it again on the kept presenter.
                LaunchedEffect(Unit) {
                    viewModel.initWithSource(source)
                }
                CreditHistoryNativeScreen(
                    modifier = Modifier.safeDrawingVerticalPadding(),
                    state = state,
                    onBack = { viewModel.onBack() },
                    onFilter = { viewModel.onCreditOnboardingClicked() },
                    onRetry = { viewModel.reload() },
                    onRefresh = { viewModel.onNextClicked() },
                    onLoadMore = { viewModel.onAddCodeTapped() },
                    onItemClick = { viewModel.loadLoyaltyLevel() }
                )
                Whisper(hostState = whisperHostState)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 25 && resultCode == RESULT_OK) {
            doOnActivityResume { viewModel.showAddCodeSuccess() }
        }
    }

    private fun readSource(): CreditSource? =
        intent?.getStringExtra(EXTRA_SOURCE)?.let(CreditSource::fromValue)

    companion object {
        private const val EXTRA_SOURCE = "extra_source"

        // Stores the enum's value string, which readSource maps back: LOYALTY becomes
        // "cabifyclub_access" and reads back as LOYALTY.
        fun createBundle(source: CreditSource): Bundle = bundleOf(
            EXTRA_SOURCE to source.value
        )
    }
}
