/*
 * Hosts a Compose screen for linking a corporate loyalty account. The activity injects its view
 * model factory and sets themed content. The screen turns the view model's one-off events into
 * success or error whispers and asks the view model to initialize when it first enters
 * composition. It then renders the collected state, passing view model method references as
 * callbacks, and overlays a Whisper host to show the messages.
 */
package com.cydaza.rider.presentation.loyalty.corporate

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.design.modifiers.safeDrawingTopPadding
import app.imageloader.enableEdgeToEdgeLight
import app.mvi.collectEvents
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme3.CydazaTheme
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

class CorporateLinkAccountActivity : BaseActivity2() {
    /**
     * Filled in by the injector in onCreate; it must be set before viewModel is first read, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * The delegate is lazy, so the factory is read only on first access, which happens during
     * composition after injection.
     */
    private val viewModel by viewModels<CorporateLinkAccountViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything else in onCreate so viewModelFactory is populated before setContent
        // composes the screen.
        RiderApplication.getActivityInjector(this)
        enableEdgeToEdgeLight()
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        setContent {
            CorporateLinkAccountContent(activity = this)
        }
    }

    @Composable
    private fun CorporateLinkAccountContent(activity: CorporateLinkAccountActivity) {
        // The dark-theme flag comes from a boolean resource, so it follows whatever resource
        // qualifiers define it.
        CydazaTheme(isDarkTheme = booleanResource(id = R.bool.dark_theme_enabled)) {
            LinkAccountScreen(activity)
        }
    }

    /**
     * Reading value inside a composable subscribes the caller to recomposition whenever the view
     * model emits a new state.
     */
    private fun State<CorporateLinkAccountViewState>.unwrapState(): CorporateLinkAccountViewState = this.value

    @Composable
    private fun LinkAccountScreen(activity: CorporateLinkAccountActivity) {
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { WhisperHostState() }
        // Each event is handled in a coroutine from the remembered scope, which is cancelled when
        // the screen leaves composition; three success events use success styling and two error
        // events use error styling.
        activity.viewModel.eventFlow.collectEvents { event ->
            scope.launch {
                when (event) {
                    CorporateLinkAccountEvent.LinkSuccess ->
                        snackbarHostState.showSuccess(activity.getString(R.string.loyalty_corporate_link_detail_whisper_link_success))

                    CorporateLinkAccountEvent.UnLinkSuccess ->
                        snackbarHostState.showSuccess(activity.getString(R.string.loyalty_corporate_link_detail_whisper_unlink_success))

                    CorporateLinkAccountEvent.ResendEmailSuccess ->
                        snackbarHostState.showSuccess(activity.getString(R.string.loyalty_corporate_link_detail_whisper_email_sent))

                    CorporateLinkAccountEvent.ErrorSendingEmail ->
                        snackbarHostState.showError(activity.getString(R.string.loyalty_corporate_link_detail_whisper_email_send_error))

                    CorporateLinkAccountEvent.ErrorUnLinkingAccount ->
                        snackbarHostState.showError(activity.getString(R.string.loyalty_corporate_link_detail_whisper_unlink_error))
                }
            }
        }

        // Keyed on Unit, so initialize runs once per composition rather than on every
        // recomposition; a recreated activity composes again and calls it again on the same
        // retained view model.
        LaunchedEffect(Unit) {
            activity.viewModel.initialize()
        }

        // Collection pauses while the lifecycle is below STARTED, so state emitted in the
        // background is picked up on return.
        val state = activity.viewModel.stateFlow.collectAsStateWithLifecycle().unwrapState()

        // Remembering the references keyed on their owner keeps the callback instances stable
        // across recompositions.
        val closeAction = remember(activity) { activity::finish }
        val onEmailChangedAction = remember(activity.viewModel) { activity.viewModel::onEmailChanged }
        val resendValidationEmailAction = remember(activity.viewModel) { activity.viewModel::resendValidationEmail }
        val retryLoadDetailsAction = remember(activity.viewModel) { activity.viewModel::retryLoadDetails }
        val onUnlinkClickedAction = remember(activity.viewModel) { activity.viewModel::onUnlinkClicked }
        val linkCorporateAccountAction = remember(activity.viewModel) { activity.viewModel::linkCorporateAccount }
        val openFirstTermsLinkAction = remember(activity.viewModel) { activity.viewModel::openFirstTermsLink }
        val openSecondTermsLinkAction = remember(activity.viewModel) { activity.viewModel::openSecondTermsLink }
        val onUnlinkConfirmedAction = remember(activity.viewModel) { activity.viewModel::onUnlinkConfirmed }

        CorporateLinkAccountScreen(
            state = state,
            onClose = closeAction,
            onEmailChanged = onEmailChangedAction,
            onResendEmail = resendValidationEmailAction,
            onUnlinkAccount = retryLoadDetailsAction,
            onEditEmail = onUnlinkClickedAction,
            onLinkAccount = linkCorporateAccountAction,
            onSupport = openFirstTermsLinkAction,
            onContinue = openSecondTermsLinkAction,
            onConsentChanged = onUnlinkConfirmedAction
        )

        // Declared after the screen so it draws on top; the top safe-drawing padding keeps
        // messages clear of the system bars under edge-to-edge layout.
        Whisper(
            modifier = Modifier
                .safeDrawingTopPadding()
                .clipToBounds()
                .testTag("loyalty_corporate_link_account_whisper"),
            hostState = snackbarHostState,
            dismissible = true
        )
    }
}
