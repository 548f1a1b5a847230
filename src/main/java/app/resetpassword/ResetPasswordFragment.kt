/*
 * Hosts the reset-password screen as Compose UI inside a fragment and forwards each user input to
 * ResetPasswordViewModel. The view model is built lazily from a factory fetched in onAttach.
 * Rendered state flows from its stateFlow into ResetPasswordScreen, and effects from eventFlow
 * become error snackbars. Back presses, field edits and the submit tap each map to one view model
 * call.
 */
package app.resetpassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.BackPressHandler
import app.imageloader.TextWrapper
import app.imageloader.runOnActivityHide
import app.mvi.collectWhenStarted
import app.ui.utils.applySystemBarsPadding
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.awaitImeShown
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme3.CydazaTheme

class ResetPasswordFragment : Fragment(), BackPressHandler {

    /**
     * The factory lambda runs on first access, so viewModel must not be touched before onAttach
     * has set viewModelFactory, or the lateinit read throws.
     */
    private val viewModel: ResetPasswordViewModel by viewModels { viewModelFactory as ViewModelProvider.Factory }

    /**
     * Set in onAttach and read only by the viewModels factory lambda above.
     */
    private lateinit var viewModelFactory: RiderViewModelFactory

    private fun exitOnBack() {
        viewModel.onBackClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().viewModelFactory()
    }

    override fun onBackPressed(): Boolean {
        // The back action is handed to runOnActivityHide instead of being called directly;
        // returning true reports the press as handled here.
        runOnActivityHide { exitOnBack() }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on window detach, so composed state lives exactly as long as the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ResetPasswordRoot(
                    view = this,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applySystemBarsPadding()
        super.onViewCreated(view, savedInstanceState)

        // activity can be null once the fragment is detached, and then no IME callback is
        // registered; when the callback fires, onHelpClick is sent to the view model.
        activity?.awaitImeShown {
            viewModel.onHelpClick()
        }

        // Collection is bound to viewLifecycleOwner, so it ends with the view; each
        // ShowUnknownError shows its message as an ERROR snackbar anchored to this view.
        viewModel.eventFlow.collectWhenStarted(viewLifecycleOwner) { event ->
            when (event) {
                is ResetPasswordEffect.ShowUnknownError -> SnackbarHost.show(
                    view,
                    SnackbarMessage(TextWrapper(event.message), SnackbarType.ERROR,
                    ))

            }
        }
    }

    @Composable
    private fun ResetPasswordRoot(view: ComposeView) {
        // The theme follows a boolean resource, so it changes with the resource qualifiers of the
        // current configuration.
        val isDarkMode = view.resources.getBoolean(R.bool.dark_theme_enabled)
        CydazaTheme(
            darkTheme = isDarkMode,
        ) {
            ResetPasswordContent()
        }
    }

    @Composable
    private fun ResetPasswordContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED;
        // reading value here makes this composable recompose on every new state.
        val state = viewModel.stateFlow.collectAsStateWithLifecycle().unwrap()
        ResetPasswordScreen(
            state = state,
            onBackPress = ::closeScreen,
            onPasswordChange = ::changePassword,
            onRepeatPasswordChange = ::changeRepeatPassword,
            onFinalizeButtonClick = ::submitReset,
        )
    }

    private fun State<ResetPasswordState>.unwrap(): ResetPasswordState = value

    private fun closeScreen() {
        viewModel.onBackClick()
    }

    private fun changePassword(pass: String) {
        viewModel.onPasswordChange(pass)
    }

    private fun changeRepeatPassword(pass: String) {
        viewModel.onRepeatPasswordChange(pass)
    }

    private fun submitReset() {
        viewModel.onSubmitClick()
    }
}
