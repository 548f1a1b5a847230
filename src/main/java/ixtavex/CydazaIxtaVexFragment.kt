/*
 * Hosts the welcome screen in a fragment by rendering IxtaVexScreen inside a ComposeView and
 * sending its taps to the view model. State comes from the view model's stateFlow, and one-shot
 * effects from eventFlow show an error snackbar. Back presses, pause, resume and view teardown are
 * all forwarded to the view model. The factory must be assigned in onAttach before viewModel is
 * first read.
 */
package ixtavex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.TextWrapper
import mvi.collectEvents
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import theme4.CydazaTheme

class CydazaIxtaVexFragment : Fragment() {
    /**
     * The viewModels delegate reads this lazily, so touching viewModel before onAttach would throw
     * an uninitialized-property error.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: IxtaVexViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.navigateBack()
            }
        }
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started, and removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition is torn down with
            // the view even when the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderContent() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on each view teardown, which can happen several times for one fragment
        // instance.
        viewModel.handleDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPauseScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadWelcomeScreen()
    }

    @Composable
    private fun ComposeView.renderContent() {
        // Collection pauses below STARTED, so state emitted meanwhile is seen only as the latest
        // value on return.
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        collectEvents(viewModel.eventFlow, onEvent = { event -> dispatchEvent(event) })
        // This fires on every resume, including a return from another screen.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.resetAuthenticationState() }
        CydazaTheme(this.resources.getBoolean(R.bool.dark_theme_enabled)) {
            renderScreen(state)
        }
    }

    @Composable
    private fun renderScreen(state: State<CydazaIxtaVexState>) {
        val s = state.readState()
        IxtaVexScreen(
            state = s,
            onLoginWithEmailTap = viewModel::loadLoginMethods,
            onLoginWithGoogleTap = viewModel::refreshLoginMethods,
            onLoginWithPhoneTap = viewModel::handleLoginAction,
            onBackTap = viewModel::navigateBack,
            onHeaderLongTap = viewModel::navigateToAdminIfNeeded
        )
    }

    private fun State<CydazaIxtaVexState>.readState(): CydazaIxtaVexState = value

    private fun dispatchEvent(event: WelcomeEffect) {
        return when (event) {
            is WelcomeEffect.ShowUnknownError -> showErrorMessage()
        }
    }

    private fun showErrorMessage() {
        // A snackbar needs an attached view, so an effect that arrives without one is dropped.
        val rootView = view ?: return
        SnackbarHost.show(rootView, SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR))
    }
}
