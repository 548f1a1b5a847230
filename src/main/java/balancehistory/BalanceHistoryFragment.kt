/*
 * Shows the balance history screen as Compose UI inside a Fragment. onAttach fetches the
 * view-model factory, and the lazily created viewModel needs it before first use. onCreateView
 * returns a ComposeView that wraps Content in AppTheme. Content collects the view-model state,
 * calls onEnter once, and turns one-off effects into snackbars. It hands state and view-model
 * callbacks to balanceHistoryScreen.
 */
package balancehistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import kotlinx.coroutines.launch
import mvi.collectEvents
import app.wallet.ui.ResultStatus
import app.wallet.ui.SnackbarController
import theme.AppTheme
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner

class BalanceHistoryFragment : Fragment() {
    /**
     * Reading this before onAttach assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The factory lambda runs on first access, which happens during composition, so onAttach has
     * already set viewModelFactory.
     */
    private val viewModel: BalanceHistoryViewModel by viewModels { viewModelFactory }

    @Composable
    private fun ThemedContent(view: ComposeView) {
        // The dark theme comes from a boolean resource, so resource qualifiers decide it rather
        // than this code.
        AppTheme(
            darkTheme = view.resources.getBoolean(R.bool.dark_theme_enabled),
        ) {
            Content(view)
        }
    }

    @Composable
    private fun Content(view: ComposeView) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        // remember keeps one host state and controller across recompositions, and each
        // recomposition reassigns the same host and scope to the controller.
        val snackbarHostState = remember { SnackbarHostState() }
        val snackbarController = remember { SnackbarController() }
        snackbarController.snackbarHostState = snackbarHostState
        val snackbarScope = rememberCoroutineScope()
        snackbarController.coroutineScope = snackbarScope
        // This scope is cancelled when Content leaves composition, so snackbars still pending are
        // dropped with it.
        val scope = rememberCoroutineScope()

        // With a Unit key, onEnter runs once each time Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.onEnter()
        }

        viewModel.eventFlow.collectEvents {
            when (it) {
                // A failed receipt load shows the short generic error with ERROR status, and an
                // added balance shows the success text with SUCCESS status.
                BalanceHistoryEffect.ShowErrorLoadingReceipt -> scope.launch {
                    val error = view.resources.getString(R.string.error_generic_message_short)
                    snackbarController.showSnackbar(state = ResultStatus.ERROR, message = error)
                }

                is BalanceHistoryEffect.ShowAddedBalanceToast -> scope.launch {
                    val error = view.resources.getString(R.string.kash_top_ups_movements_whisper_success_text)
                    snackbarController.showSnackbar(state = ResultStatus.SUCCESS, message = error)
                }
            }
        }

        // onPageScrolledDown is wired to onPageRequested, which ties paging to scrolling down the
        // list.
        balanceHistoryScreen(
            balanceHistoryState = state,
            whisperDelegate = snackbarController,
            onInfoClicked = viewModel::onHelpClicked,
            onBackClicked = viewModel::navigateBack,
            onContinueClicked = viewModel::openRecharge,
            onBalanceHistoryItemClicked = viewModel::onHistoryItemClicked,
            onPageScrolledDown = viewModel::onPageRequested,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the dependency graph reachable from this fragment
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // does not outlive the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ThemedContent(this)
        }
    }
}
