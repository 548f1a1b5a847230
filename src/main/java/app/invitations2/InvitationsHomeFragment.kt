/*
 * Hosts the invitations home screen in a ComposeView inside the app theme. The view model comes
 * from an injected factory, which is set in onAttach before the lazy viewModels delegate is first
 * read during composition. The screen draws the view model's state flow and passes its taps
 * straight to view model methods.
 */
package app.invitations2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import theme3.CydazaTheme

class InvitationsHomeFragment : Fragment() {

    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: InvitationsHomeViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the view model is first read, since the delegate needs the factory and
        // an unset lateinit throws.
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ContentRoot()
            }
        }

    @Composable
    private fun ContentRoot() {
        CydazaTheme {
            Content()
        }
    }

    @Composable
    @Suppress("LongMethod")
    private fun Content() {
        // Runs once when Content enters composition, not on recomposition, so the first load and
        // the view event happen each time the view is created.
        LaunchedEffect(Unit) {
            viewModel.onRetryClicked()
        }

        val state = viewModel.stateFlow.collectAsStateWithLifecycle()

        InvitationsHomeScreen(
            state = state.value,
            modifier = Modifier,
            onAnimationTap = { viewModel.onInfoClicked() },
            onBackTap = { viewModel.onBackClicked() },
            onClickRetry = { viewModel.onRefresh() },
            onInvitationCodeTap = { viewModel.onInviteClicked() },
            onInvitationsSentTap = { viewModel.onShareClicked() },
            onStepLinkActionClick = { viewModel.onDismissClicked() }
        )
    }

    private fun injectDependencies() {
        viewModelFactory = getRiderViewModelFactoryOwner().viewModelFactory()
    }
}
