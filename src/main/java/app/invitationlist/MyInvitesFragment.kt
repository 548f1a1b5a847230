/*
 * Hosts the invitation list in a ComposeView. onAttach fetches the view-model factory, and the
 * view model is created lazily from it. On first composition the content starts loading
 * invitations, collects state with lifecycle awareness and forwards each user action to the view
 * model.
 */
package app.invitationlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import theme3.AppTheme

internal class MyInvitesFragment : Fragment() {

    private lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Resolved on first access, which happens inside composition after onAttach has set
     * viewModelFactory; reading it earlier would throw UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<InvitationListViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MyInvitesContent()
            }
        }
    }

    @Composable
    private fun MyInvitesContent() {
        AppTheme()
        {
            InvitationListContent()
        }
    }

    @Composable
    private fun InvitationListContent() {
        // Keyed on Unit, so loading runs once per composition and not on recompositions; a
        // recreated view starts a new composition and loads again.
        LaunchedEffect(Unit) {
            viewModel.loadInvitations()
        }

        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // the screen.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        invitationsListScreen(
            modifier = Modifier,
            listState = state,
            onBack = { viewModel.onBack() },
            onHelp = { viewModel.onHelp() },
            onVouchersClick = { viewModel.onVouchersClick() },
            onDismissClaimStepList = { viewModel.onDismissClaimStepList() }
        )
    }
}
