/*
 * Hosts a Compose verification-code screen inside a Fragment and forwards UI callbacks and
 * lifecycle events to a view model obtained from an injected factory. Effects from the view model
 * become snackbar messages or focus moves, handled in a composition-scoped collector. The view
 * model's state is saved and restored through the fragment's SavedStateRegistry under one fixed
 * key. The factory must be set in onAttach before anything touches viewModel, which happens from
 * onCreate onward.
 */
package authenticator.verificationcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.BackPressHandler
import app.imageloader.hideSoftKeyboard
import app.imageloader.isAccessibilityEnabled
import app.imageloader.runOnActivityHide
import app.imageloader.whenResumed
import app.mvi.collectEvents
import app.ui.utils.applySystemBarsPadding
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.awaitImeShown
import kotlinx.coroutines.launch
import theme3.AppTheme
import ui.whisper.Whisper
import ui.whisper.WhisperHostState
import viewstate.getStateFromBundle
import viewstate.toStateBundle

class AuthenticatorVerificationCodeFragment : Fragment(), BackPressHandler {

    /**
     * Assigned in onAttach. The viewModels delegate reads it only when viewModel is first
     * accessed, so any access before onAttach would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: BaseVerificationCodeViewModel by viewModels { viewModelFactory }

    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? = if (nextAnim != 0) {
        AnimationUtils.loadAnimation(requireContext(), nextAnim)
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) = Unit

                    override fun onAnimationStart(animation: Animation?) = Unit

                    override fun onAnimationEnd(animation: Animation?) {
                        if (enter) dismissIfNotOpen()
                    }
                })
            }
    } else {
        dismissIfNotOpen()
        null
    }

    private fun dismissIfNotOpen() {
        // onInit runs only when a context exists and accessibility reports false. A null context
        // gives null, which is not false, so it is skipped.
        if (context?.isAccessibilityEnabled() == false) viewModel.onInit()
    }

    /**
     * Always returns true, so the back press is consumed here, and onResendCode is handed to
     * runOnActivityHide.
     */
    override fun onBackPressed(): Boolean =
        true.also { runOnActivityHide { viewModel.onResendCode() } }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // consumeRestoredStateForKey returns the bundle at most once, and only after recreation,
        // so a first launch skips restoreState. The provider lambda runs at save time, so it
        // captures defaultEffect as it is then, not now.
        readRestoredString(STATE_KEY)?.let { viewModel.restoreState(it) }
        registerStateProvider(STATE_KEY) { viewModel.defaultEffect }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The fragment can outlive its view, for example on the back stack, so the composition is
        // tied to the view lifecycle rather than the fragment's.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val snackbarHostState = remember { WhisperHostState() }
            val coroutineScope = rememberCoroutineScope()
            val state = viewModel.uiState.collectAsStateWithLifecycle()
            val phoneFocusRequester = remember { FocusRequester() }
            val codeFocusRequester = remember { FocusRequester() }
            val buttonFocusRequester = remember { FocusRequester() }
            // Collected inside composition, so effects are handled only while this content is
            // composed.
            viewModel.effects.collectEvents { effect ->
                when (effect) {
                    VerificationCodeEffect.ShowHelp -> {
                        // A null context, or accessibility turned off, leaves focus unchanged.
                        if (context?.isAccessibilityEnabled() == true) {
                            codeFocusRequester.requestFocus()
                        }
                    }
                    is VerificationCodeEffect.ShowUnknownError -> {
                        // A null errorMessage falls back to the generic short error string.
                        val errorMessage = effect.errorMessage ?: resources.getString(R.string.error_generic_message_short)
                        // showError suspends, so it runs in the composition's coroutine scope
                        // instead of blocking effect collection.
                        coroutineScope.launch { snackbarHostState.showError(errorMessage) }
                    }
                    is VerificationCodeEffect.ShowResendCodeSuccess -> coroutineScope.launch {
                        snackbarHostState.showSuccess(effect.message)
                    }
                    VerificationCodeEffect.CloseScreen -> buttonFocusRequester.requestFocus()
                }
            }
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                // The Unit key makes this run once per entry into composition, and again only if
                // the view and its composition are recreated.
                LaunchedEffect(Unit) { viewModel.onDismissRequested() }
                Box(contentAlignment = Alignment.TopStart) {
                    // The Continue and code-send callbacks are identical: they hide the keyboard,
                    // defer the phone focus request through whenResumed, then call
                    // onProviderRequested.
                    AuthenticatorVerificationCodeScreen(
                        state = state.value,
                        rootFocusRequester = phoneFocusRequester,
                        titleFocusRequester = codeFocusRequester,
                        continueFocusRequester = buttonFocusRequester,
                        onResendClick = { runOnActivityHide { viewModel.onNavigateBack() } },
                        onOtpProviderClick = { runOnActivityHide { viewModel.onRetryRequested() } },
                        onBackClick = { viewModel.onLoadState() },
                        onContinueClick = {
                            hideSoftKeyboard()
                            whenResumed { phoneFocusRequester.requestFocus() }
                            viewModel.onProviderRequested()
                        },
                        onCodeSend = {
                            hideSoftKeyboard()
                            whenResumed { phoneFocusRequester.requestFocus() }
                            viewModel.onProviderRequested()
                        },
                        onCodeComplete = { code ->
                            viewModel.onCodeEntered(code)
                            viewModel.onClearError()
                        },
                        onCodeUncomplete = { viewModel.onHelpRequested() },
                        onCodeResendClick = viewModel::onResendOptionSelected,
                        onCodeResendDismiss = viewModel::onCloseRequested,
                        onOtpProviderHintOpenClick = viewModel::onSmsRequested,
                        onOtpProviderHintDismiss = viewModel::onBackPressed
                    )
                    // Placed after the screen in the Box, so snackbars draw on top of it.
                    Whisper(hostState = snackbarHostState)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including a return from the background, not just the first
        // display.
        viewModel.onCodeSubmit()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onCallRequested()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onSubmitRequested()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Padding is applied before super.onViewCreated, so it is already on the view when that
        // call runs.
        view.applySystemBarsPadding()
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity, nothing is registered and onHintRequested never fires for
        // this view.
        activity?.awaitImeShown { viewModel.onHintRequested() }
    }

    private fun registerStateProvider(key: String, state: () -> Any?) {
        // The registry calls this lambda each time state is saved, converting whatever it returns
        // with toStateBundle.
        savedStateRegistry.registerSavedStateProvider(key) { state().toStateBundle() }
    }

    private fun readRestoredString(key: String): String? {
        val bundle = savedStateRegistry.consumeRestoredStateForKey(key)
        return bundle?.let { it.getStateFromBundle() }
    }

    companion object {
        /**
         * Shared by readRestoredString and registerStateProvider, so the saved and restored
         * entries match.
         */
        private const val STATE_KEY = "VerificationCodeState"
    }
}
