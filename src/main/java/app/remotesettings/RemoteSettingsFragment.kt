/*
 * Shows remote settings on a Compose screen that is fed by the view model's state flow, and lets
 * the user cycle or reset values. The factory is set in onAttach and the screen is built in
 * onCreateView. onViewCreated then sets up the host's collapsing toolbar and asks the view model
 * to load settings.
 */
package app.remotesettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import collapsing.CollapsingLayoutDelegate
import theme4.AppTheme
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R

class RemoteSettingsFragment : Fragment() {

    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * The factory lambda runs on the first access to viewModel, so viewModelFactory must already
     * be set in onAttach.
     */
    private val viewModel: RemoteSettingsViewModel by viewModels { viewModelFactory }
    private var host: CollapsingLayoutDelegate? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()

        // This is null when the activity is not a CollapsingLayoutDelegate, and setupLayout then
        // does nothing.
        host = activity as? CollapsingLayoutDelegate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            // The flow is collected only while the lifecycle is at least STARTED.
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            // Remembered so that each recomposition passes the same function reference.
            val onItemClick = remember { viewModel::cycleSettingValue }
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                RemoteSettingsPanelScreen(viewState = state, onItemClick = onItemClick)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        // Runs every time the view is recreated, after the toolbar setup.
        viewModel.loadSettings()
    }

    private fun setupLayout() {
        host?.collapsingLayout?.apply {
            collapse()

            setTitle("Firebase Remote Settings")
            setSubtitle(
                "Only Boolean values can be updated locally\nClick on reset button to load remote settings again"
            )

            updateMenu(menuIcon = R.drawable.ic_reloadpin)
            setMenuListener(viewModel::resetSettings)
        }
    }
}
