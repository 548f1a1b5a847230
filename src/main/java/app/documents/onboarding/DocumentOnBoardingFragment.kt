/*
 * Hosts the document onboarding screen as Compose content inside a fragment. onAttach injects the
 * view model factory before the lazily created view model is first used. onCreateView then builds
 * a ComposeView that collects the view model's state and renders DocumentOnBoardingScreen. Each
 * tap is routed back to the view model, and the button taps also pass along the current state's
 * document type and profile. onViewCreated reports the view to the view model once the view
 * exists.
 */
package app.documents.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.component.FragmentInjector
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import javax.inject.Inject
import theme3.CydazaTheme

class DocumentOnBoardingFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * This is lazy, so it must first be read after onAttach has set viewModelFactory, or the
     * lateinit access throws.
     */
    private val viewModel: DocumentOnboardingViewModel by viewModels { viewModelFactory }

    @Composable
    private fun composeContent(view: ComposeView) {
        // Collection stops while the lifecycle is below STARTED, which is the default for
        // collectAsStateWithLifecycle.
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        CydazaTheme(isDarkTheme = view.resources.getBoolean(R.bool.dark_theme_enabled)) {
            composeScreen(state)
        }
    }

    /**
     * It takes the State holder rather than its value, so the click lambdas read state.value when
     * tapped, not when composed.
     */
    @Composable
    private fun composeScreen(state: State<DocumentOnBoardingState>) {
        DocumentOnBoardingScreen(
            modifier = Modifier,
            state = state.value,
            onContinueClicked = { onAcceptClick(state) },
            onBackClicked = { onRejectClick(state) },
            onNavigateToSettingsClick = ::onBackClick,
            onDismissPermissionDialog = ::onHelpClick
        )
    }

    private fun onAcceptClick(state: State<DocumentOnBoardingState>) =
        state.value.run { viewModel.onContinueTapped(documentType, profile) }

    private fun onRejectClick(state: State<DocumentOnBoardingState>) =
        state.value.run { viewModel.onBackTapped(documentType, profile) }

    private fun onBackClick() = viewModel.onCloseTapped()

    private fun onHelpClick() = viewModel.onRecognizerOpened()

    override fun onAttach(context: Context) {
        // If the host context does not implement FragmentInjector, the cast throws
        // ClassCastException.
        super.onAttach(context)
        (context as FragmentInjector<*>).injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle, so it does not outlive a
        // destroyed view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { composeContent(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewed()
    }

}
