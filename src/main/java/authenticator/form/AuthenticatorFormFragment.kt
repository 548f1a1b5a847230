/*
 * Hosts the authenticator form as a Compose screen inside a fragment and forwards lifecycle
 * callbacks, UI actions and hint-picker results to AuthenticatorFormViewModel. The view model's
 * state flow drives AuthenticatorFormScreen, while its event flow triggers the hint picker, a
 * deferred continue action, or error and success whispers. The factory must be set in onAttach
 * before the lazily created view model is first used, and the result launcher is registered when
 * the fragment is constructed.
 */
package authenticator.form

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.BackPressHandler
import app.imageloader.hideSoftKeyboard
import app.imageloader.runOnActivityHide
import app.mvi.collectEvents
import app.ui.utils.applySystemBarsPadding
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.awaitImeShown
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import kotlinx.coroutines.launch
import logging3.loggerOf
import theme3.CydazaTheme
import ui.whisper.Whisper
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.whisper.WhisperHostState

class AuthenticatorFormFragment : Fragment(), BackPressHandler {

    /**
     * Assigned in onAttach; the viewModels delegate reads it only on first access to viewModel, so
     * any earlier access fails with an uninitialized lateinit.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    // Hint Picker launcher using Activity Result API
    private val hintPickerLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        handleHintResult(result.resultCode, result.data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner(this).getViewModelFactory()
    }

    /**
     * Always reports the back press as handled, and resets the form through runOnActivityHide
     * instead of popping the fragment.
     */
    override fun onBackPressed(): Boolean {
        runOnActivityHide { viewModel.onFormReset() }
        return true
    }

    /**
     * Whatever the transition, dismissForm is called once. With an animation resource, it waits
     * for an enter animation to end, and an exit animation never calls it. With nextAnim of 0, it
     * runs at once and returns null for the default transition.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (nextAnim != 0) {
            val animation = AnimationUtils.loadAnimation(requireContext(), nextAnim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }
                override fun onAnimationEnd(animation: Animation?) {
                    if (enter) dismissForm()
                }
                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            animation
        } else {
            dismissForm()
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {

        // Disposes the composition with the view tree's lifecycle, so it is rebuilt with each new
        // fragment view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {

            val state = viewModel.stateFlow.collectAsStateWithLifecycle()
            val hostState = remember { WhisperHostState() }
            val scope = rememberCoroutineScope()
            val focusManager = LocalFocusManager.current

            // Dismissed and Completed need no work in this fragment. The whisper calls are
            // suspending, so they run in the composition's coroutine scope.
            viewModel.eventFlow.collectEvents { event ->
                when (event) {
                    FormEvent.ShowHintPicker -> launchHintPicker()
                    FormEvent.RequestCredentials -> requestCredentials()
                    is FormEvent.ShowUnknownError -> scope.launch { hostState.showError(event.errorMessage) }
                    is FormEvent.ShowWhisperResult -> scope.launch { hostState.showSuccess(event.resultMessage) }
                    FormEvent.Dismissed, FormEvent.Completed -> Unit
                }
            }

            CydazaTheme(isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // Keyed on Unit, so initialize runs once each time this composition is created,
                // including after the view is recreated.
                LaunchedEffect(Unit) { viewModel.initialize() }
                Box {
                    AuthenticatorFormScreen(
                        viewState = state.value,
                        focusManager = focusManager,
                        onBackClick = { runOnActivityHide { viewModel.onFormDismissed() } },
                        onLastItemDoneAction = {
                            focusManager.clearFocus()
                            hideSoftKeyboard()
                            viewModel.onContinueButtonClicked()
                        },
                        onValueChange = viewModel::onFieldChanged,
                        onStartTyping = viewModel::onTypeSelected,
                        onContinueClick = {
                            focusManager.clearFocus()
                            hideSoftKeyboard()
                            viewModel.onContinueButtonClicked()
                        },
                        onEmailTermsLinkClick = viewModel::onTermsClicked,
                        onEmailPolicyLinkClick = viewModel::onPrivacyClicked,
                        onReportProblemClick = viewModel::onSubmitNavigate,
                    )
                    // Declared after the screen inside the Box, so the whisper is drawn above it
                    // at the top center.
                    Whisper(modifier = Modifier.align(Alignment.TopCenter), hostState = hostState)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called from onDestroy, not onDestroyView, so it runs once per fragment instance rather
        // than once per view.
        viewModel.onFragmentDestroyed()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPauseForm()
    }

    override fun onResume() {
        super.onResume()
        // onRetry runs on every resume, including the first, and pairs with onPauseForm in
        // onPause.
        viewModel.onRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Padding for the system bars is applied to the ComposeView before the base class handles
        // the view.
        view.applySystemBarsPadding()
        super.onViewCreated(view, savedInstanceState)
        activity?.awaitImeShown { viewModel.onFormShown() }
    }

    /**
     * Builds a hint request for email identifiers with a cancel button, then starts the picker
     * through the launcher so the result reaches handleHintResult. If the intent cannot be sent,
     * the error is only logged and the view model gets no callback. requireActivity throws if the
     * fragment is detached.
     */
    fun launchHintPicker() {
        val hintRequest = HintRequest.Builder()
            .setHintPickerConfig(
                CredentialPickerConfig.Builder()
                    .setShowCancelButton(true)
                    .build()
            )
            .setEmailAddressIdentifierSupported(true)
            .setAccountTypes("https://accounts.google.com")
            .build()
        val credentialsClient = Credentials.getClient(requireActivity())
        val intent = credentialsClient.getHintPickerIntent(hintRequest)
        try {
            hintPickerLauncher.launch(IntentSenderRequest.Builder(intent.intentSender).build())
        } catch (e: IntentSender.SendIntentException) {
            loggerOf(this).error(e, "Could not start hint picker Intent")
        }
    }

    fun handleHintResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // the user chose to use another account
            1001 -> viewModel.onUseOtherClicked()
            // no hints were available
            1002 -> viewModel.onNoHintAvailable()
            // With RESULT_OK but no data or no Credential extra, nothing is reported. Result codes
            // not listed here are ignored too.
            Activity.RESULT_OK -> data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")?.apply {
                viewModel.reportHintResult(id, givenName, familyName)
            }
            Activity.RESULT_CANCELED -> viewModel.onCanceled()
            else -> {
            }
        }
    }

    /**
     * The continue action is posted to the view's queue, so it runs after the keyboard hide
     * request is handled. If the view is already gone, nothing is posted.
     */
    fun requestCredentials() {
        hideSoftKeyboard()
        view?.post {
            viewModel.onContinueButtonClicked()
        }
    }

    /**
     * Declared after the launcher and the lifecycle methods, but it is created lazily, so its
     * position does not matter. It must not be read before onAttach.
     */
    private val viewModel by viewModels<AuthenticatorFormViewModel> { viewModelFactory }
    /**
     * Delegates to onFormResumed, which is called when an enter animation finishes or when there
     * is no animation at all.
     */
    private fun dismissForm() = viewModel.onFormResumed()
}
