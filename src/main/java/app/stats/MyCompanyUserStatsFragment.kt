/*
 * Shows user statistics as a Compose screen inside a fragment, backed by UserStatsViewModel. The
 * view model factory is fetched in onAttach, before the lazily created view model is first read
 * inside the composition set up in onCreateView. That composition renders the view model's state,
 * shows or hides the share bottom sheet in response to view model events, starts loading stats,
 * and forwards each screen callback to a view model method.
 */
package app.stats

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import kotlinx.coroutines.launch
import theme4.CydazaTheme

class MyCompanyUserStatsFragment : Fragment() {

    /**
     * Must be assigned in onAttach before viewModel is first read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * The factory lambda runs only on first access, which happens during composition, after
     * onAttach has set the factory.
     */
    private val viewModel by viewModels<UserStatsViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle owner is destroyed, not
            // merely when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, so state updates are not
                // consumed in the background.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                val coroutineScope = rememberCoroutineScope()

                // The sheet only moves between hidden and fully expanded
                val sheetState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
                    skipHalfExpanded = true
                )

                // Sheet show and hide are suspending animations, so they are launched in the
                // composition's scope: Empty hides the sheet and Loaded shows it.
                viewModel.eventFlow.collectEvents { event ->
                    when (event) {
                        StatsState.Empty -> coroutineScope.launch { sheetState.hide() }
                        StatsState.Loaded -> coroutineScope.launch { sheetState.show() }
                    }
                }

                CydazaTheme(
                    isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
                ) {
                    // Keyed on Unit, this runs once each time the composition is created, so a
                    // recreated view loads the stats again.
                    LaunchedEffect(Unit) {
                        viewModel.loadUserStats()
                    }

                    MyCompanyUserStatsScreen(
                        state = state,
                        shareBottomSheetState = sheetState,
                        onBackClick = viewModel::onBackClicked,
                        onHelpClick = viewModel::onHelpClicked,
                        onNonMicroClick = viewModel::onExternalUsersClicked,
                        onActiveUsersClick = viewModel::onActivateClicked,
                        onPendingUsersClick = viewModel::onPendingClicked,
                        onDisabledUsersClick = viewModel::onDeactivateClicked,
                        onAddNewUserClick = viewModel::onAddUserClicked,
                        onRetryClick = viewModel::onRetryClicked,
                        onShareButtonClick = viewModel::onInviteClicked
                    )
                }
            }
        }
}
