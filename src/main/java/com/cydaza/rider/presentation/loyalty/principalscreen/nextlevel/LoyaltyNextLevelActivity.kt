/*
 * Hosts the loyalty next-level screen in Compose. The starting tab index comes from an Intent
 * extra and is mapped to a NextLevelTab. The view model is asked to load that tab on every
 * ON_START. The screen renders whatever state3 emits, and it adds a challenge dialog or an FAQ
 * sheet whenever their parts of the state are non-null. Error events from the view model appear as
 * a short message on a Whisper host that is shared within the composition.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity2
import app.loyalty.ChallengeDetailsDialog
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.presentation.utils.overrideTransition
import edgetoedge.enableEdgeToEdgeLight
import app.mvi.collectEvents
import loyalty.ui.FaqBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.CydazaTheme
import app.viewmodel.RiderViewModelFactory
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

class LoyaltyNextLevelActivity : BaseActivity2() {

    /**
     * Filled by RiderApplication.getActivityInjector in onCreate, so it must not be read before
     * that call.
     */
    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The factory lambda runs on first access, which happens inside setContent, after injection.
     */
    val viewModel: NextLevelViewModel by viewModels { viewModelFactory }
    /**
     * Read from the launching Intent on each access; it is 0 when the extra is absent.
     */
    private val index: Int by IntentExtraDelegate(this, TAB_INDEX_PARAM, Int::class)

    /**
     * Evaluated once. An index outside the entries, such as -1 or 5, falls back to BENEFITS, and a
     * missing extra selects entries[0].
     */
    val initialTab: LoyaltyNextLevelState.NextLevelTab by lazy {
        LoyaltyNextLevelState.NextLevelTab.entries.getOrElse(index) { LoyaltyNextLevelState.NextLevelTab.BENEFITS }
    }

    companion object {
        private const val TAB_INDEX_PARAM = "tab_index"

        /**
         * Uses the same key that index reads, so a tab index placed in these extras reaches
         * initialTab.
         */
        fun buildArguments(tabIndex: Int): Bundle = bundleOf(TAB_INDEX_PARAM to tabIndex)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit animation covers every finish call, including the
        // close button.
        overrideTransition(R.anim.no_animation, R.anim.pop_slide_out_vertical)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate and setContent, because viewModel would otherwise reach an
        // uninitialized lateinit factory.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        enableEdgeToEdgeLight()
        setContent {
            // Remembered so that the error handler and the Whisper composable share one host
            // across recompositions.
            val whisperState = remember { WhisperHostState() }
            viewModel.events.collectEvents { event ->
                when (event) {
                    ChallengesDetailsState.ChallengesDetailsError -> showErrorMessage(whisperState)
                }
            }

            CydazaTheme(isDarkTheme = booleanResource(id = R.bool.dark_theme_enabled)) {
                // Collection follows the lifecycle, and every new state recomposes the screen
                // below.
                val state by viewModel.state3.collectAsStateWithLifecycle()
                // Closing is handled locally by finishing the activity; every other callback goes
                // directly to a view model method.
                LoyaltyNextLevelScreen(
                    state = state,
                    onFaqClick = viewModel::onContinueClick,
                    onExtraChallengeClick = viewModel::onExtraChallengeClick,
                    onAwardedActionClick = viewModel::onAwardedActionClick,
                    onAllBenefitsClick = viewModel::onLevelInfoClick,
                    onRetryClick = viewModel::onRetryLoad,
                    onCloseClick = ::finish,
                    onSectionClick = viewModel::onTabSelected,
                    onLoyaltyLevelClick = viewModel::onLoyaltyLevelClick,
                    onLinkAccountClick = viewModel::onHelpClick,
                )
                // The dialog is shown only while the state holds challenge details. Its action
                // lambda is remembered per challenge id, so it is rebuilt only when the challenge
                // changes.
                state.challengeDetailsViewState?.let {
                    ChallengeDetailsDialog(
                        modifier = Modifier.testTag("loyalty_next_level_screen_challenge_details_dialog"),
                        state = it,
                        onAction = remember(it.challenge.id) {
                            { action ->
                                viewModel.onChallengeActionClick(it.challenge.id, action)
                            }
                        },
                        onDismissRequest = viewModel::resetState,
                    )
                }

                // The FAQ sheet stays visible while the state holds a faqBottomSheetState.
                state.faqBottomSheetState?.let {
                    FaqBottomSheet(
                        modifier = Modifier.testTag("loyalty_next_level_screen_faq_dialog"),
                        link = it.faqUrl,
                        onButtonClick = viewModel::clearSelection,
                        onLinkClick = viewModel::onFaqClick,
                        onDismiss = viewModel::onCloseClick,
                    )
                }
                // Runs on every start, including a return from the background, and always passes
                // the tab taken from the Intent.
                LifecycleEventEffect(Lifecycle.Event.ON_START) {
                    viewModel.loadNextLevel(initialTab)
                }
                // Padded only for the top safe-drawing inset, because edge-to-edge drawing was
                // enabled above.
                Whisper(
                    modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
                    hostState = whisperState,
                )
            }
        }
    }

    fun showErrorMessage(whisperState: WhisperHostState) {
        // showError is launched in lifecycleScope, so the message is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            whisperState.showError(getString(R.string.error_generic_message_short))
        }
    }
}
