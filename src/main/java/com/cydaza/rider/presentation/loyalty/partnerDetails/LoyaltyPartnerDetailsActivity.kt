/*
 * Hosts a Compose loyalty partner detail screen and routes it to one of two presenters chosen by a
 * boolean launch extra. The chosen presenter's state flow is collected into the screen's state,
 * and each user callback on the screen is forwarded to that same presenter. One-off events from
 * the presenter are mapped to short success or error whisper messages shown by a shared host
 * state. The partner slug from the intent is pushed into the presenter once the body first enters
 * composition.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails

import app.ui.base.BaseActivity2
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import mvi.collectEvents
import app.imageloader.copyToClipboard
import extensions.enableEdgeToEdgeLight
import kotlinx.coroutines.launch
import app.loyalty.detail.LoyaltyDetailViewModel
import app.design.modifiers.safeDrawingTopPadding
import app.loyalty.partners.LoyaltyPartnerBasePresenter
import app.loyalty.partners.LoyaltyPartnerDetailPresenter
import app.loyalty.partners.LoyaltyPartnerDetailsScreen
import loyalty.partner.ui.PartnerEvent
import theme.CydazaTheme
import app.viewmodel.RiderViewModelFactory
import ui.whisper.Whisper
import ui.whisper.WhisperHostState
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty

class LoyaltyPartnerDetailsActivity : BaseActivity2() {

    /**
     * Filled by the activity injector in onCreate; it must be set before either view model below
     * is first read, which only happens inside composition.
     */
    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * Both view models are lazy, so only the one reached through activeViewModel is ever created.
     */
    private val viewModel by viewModels<LoyaltyPartnerDetailPresenter> { viewModelFactory }
    private val allianceViewModel by viewModels<LoyaltyDetailViewModel> { viewModelFactory }

    // Extras are read from the launch intent on every access
    private val partnerSlug: String by ReadOnlyProperty<Any, String> { _, _ ->
        intent?.getStringExtra(EXTRA_PARTNER_SLUG) ?: ""
    }
    private val isAlliance: Boolean by ReadOnlyProperty<Any, Boolean> { _, _ ->
        intent?.getBooleanExtra(EXTRA_IS_ALLIANCE, false) as Boolean
    }

    /**
     * For example, an intent built with buildArguments("x", isAlliance = true) resolves to
     * allianceViewModel; without the extra it resolves to viewModel.
     */
    private val activeViewModel: LoyaltyPartnerBasePresenter
        get() = if (isAlliance) allianceViewModel else viewModel

    companion object {
        private const val EXTRA_PARTNER_SLUG = "extra_partner_slug"
        private const val EXTRA_IS_ALLIANCE = "extra_is_alliance"

        /**
         * Builds the extras this activity reads back through partnerSlug and isAlliance; leaving
         * isAlliance at false selects the non-alliance presenter.
         */
        fun buildArguments(partnerSlug: String, isAlliance: Boolean = false): Bundle {
            return bundleOf(
                EXTRA_PARTNER_SLUG to partnerSlug,
                EXTRA_IS_ALLIANCE to isAlliance
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Injection runs before super.onCreate so viewModelFactory is ready before any restored
        // state or composition can touch the view models.
        RiderApplication.getActivityInjector(this)

        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        setContent {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        // Remembered so the same host survives recomposition; it is shared by the Whisper overlay
        // and every event handler.
        val whisperState = remember { WhisperHostState() }
        CydazaTheme(isDarkTheme = booleanResource(com.cydaza.rider.R.bool.dark_theme_enabled)) {
            ScreenBody(whisperState)
        }
    }

    @Composable
    private fun ScreenBody(
        whisperState: WhisperHostState
    ) {
        // Collection pauses while the lifecycle is below started, so the screen only reads state
        // while visible.
        val state by activeViewModel.stateFlow.collectAsStateWithLifecycle()
        // Events such as clipboard copies or claim results are handled once here, not stored in
        // state.
        activeViewModel.eventFlow.collectEvents { handleEvent(it, whisperState) }
        LoyaltyPartnerDetailsScreen(
            state = state,
            onBackClick = ::finish,
            onRetryClick = activeViewModel::onRetry,
            onActionClick = activeViewModel::onActionClicked,
            onTermsClick = activeViewModel::onTermsClicked,
            onDismissTermsClick = activeViewModel::onDismissTerms,
            onCodeClick = activeViewModel::onCodeClicked,
            onClaimClick = activeViewModel::onClaimClicked
        )
        // Drawn after the screen so messages appear above it, padded below the system bars that
        // edge-to-edge drawing would otherwise overlap.
        Whisper(modifier = Modifier.safeDrawingTopPadding(), hostState = whisperState)

        // Keyed on Unit, so the slug is sent once per entry into composition rather than on every
        // recomposition.
        LaunchedEffect(Unit) {
            activeViewModel.setPartnerSlug(partnerSlug)
        }
    }

    /**
     * Each event maps to a single whisper; only CopyCodeToClipboard carries data, the code to
     * copy.
     */
    private fun handleEvent(event: PartnerEvent, whisperState: WhisperHostState) {
        when (event) {
            is PartnerEvent.CopyCodeToClipboard -> {
                copyToClipboard(event.code, whisperState)
            }

            PartnerEvent.DiscountClaimSuccess -> showDiscountActivatedWhisper(whisperState)
            PartnerEvent.GenericError -> showGenericErrorWhisper(whisperState)
            PartnerEvent.PartnerBenefitPerClaimSent -> showClaimedCodeWhisper(whisperState)
            PartnerEvent.UniqueCodeClaimError -> showCreateCodeErrorWhisper(whisperState)
            PartnerEvent.UniqueCodeClaimSuccess -> showCreateCodeSuccessWhisper(whisperState)
        }
    }

    /**
     * The code is used as both the clip label and the copied text, then a success whisper confirms
     * the copy.
     */
    private fun copyToClipboard(code: String, whisperState: WhisperHostState) {
        lifecycleScope.launch {
            baseContext.copyToClipboard(label = code, textToCopy = code)
            whisperState.showSuccess(getString(com.cydaza.rider.R.string.freerides_sharepromo_clipboard))
        }
    }

    private fun showDiscountActivatedWhisper(
        whisperState: WhisperHostState
    ) {
        // Shown through lifecycleScope so pending messages are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            val whisperMessage = getString(R.string.loyalty_discount_activation_whisper_success)
            whisperState.showSuccess(message = whisperMessage)
        }
    }

    private fun showGenericErrorWhisper(
        whisperState: WhisperHostState
    ) {
        lifecycleScope.launch {
            val whisperMessage = getString(R.string.error_generic_message_short)
            whisperState.showError(message = whisperMessage)
        }
    }

    private fun showClaimedCodeWhisper(
        whisperState: WhisperHostState
    ) {
        lifecycleScope.launch {
            val whisperMessage = getString(R.string.loyalty_partner_claimed_code_whisper_success)
            whisperState.showSuccess(message = whisperMessage)
        }
    }

    private fun showCreateCodeErrorWhisper(
        whisperState: WhisperHostState
    ) {
        lifecycleScope.launch {
            val whisperMessage = getString(R.string.loyalty_partner_unique_code_create_error)
            whisperState.showError(message = whisperMessage)
        }
    }

    private fun showCreateCodeSuccessWhisper(
        whisperState: WhisperHostState
    ) {
        lifecycleScope.launch {
            val whisperMessage = getString(R.string.loyalty_partner_unique_code_create_success)
            whisperState.showSuccess(message = whisperMessage)
        }
    }
}
