/*
 * Shows a bottom sheet whose Compose content renders PreferencesViewModel state and sends option
 * taps and saves back to the view model. onAttach must set the factory and listener before the
 * lazily created view model is first read. Events return through handleEvent: a successful save
 * reports the preference to the host, Close dismisses the sheet, and a save error reports a
 * dismissal.
 */
package app.preferences.picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.setSystemBarsLight
import mvi.collectEvents
import app.preference.PreferenceUI
import app.preferences.ui.PreferenceActions
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.preferences.state.PreferencesEvent as PickerEvent
import app.preferences.state.PreferencesState as PickerUiState
import galviNix.PreferenceOption
import preferences.optionpicker.compose.PreferencesSelectorView as PreferencePicker
import theme3.AppTheme

class PreferencePickerFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onAttach, and reading viewModel earlier throws because this lateinit is still
     * unset.
     */
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * Null when the host context does not implement PreferenceActions, and then every callback is
     * dropped.
     */
    private var listener: PreferenceActions? = null
    private val viewModel by viewModels<PreferencesViewModel> { viewModelFactory }

    private fun onPreferenceSelected(preference: PreferenceUI) {
        listener?.onPreferenceChanged(preference)
    }

    private fun onConfirmed() {
        listener?.onDismissed()
    }

    private fun handleEvent(event: PickerEvent) {
        when (event) {
            is PickerEvent.SaveSuccess -> onPreferenceSelected(event.value)
            is PickerEvent.Close -> dismiss()
            is PickerEvent.SaveError -> onConfirmed()
        }
    }

    @Composable
    private fun PickerHost(view: ComposeView) {
        AppTheme(isDarkTheme = view.resources.getBoolean(R.bool.dark_theme_enabled)) {
            PickerContent()
        }
    }

    @Composable
    private fun PickerContent() {
        // Collection pauses while the lifecycle is below started, so the last emitted state is
        // kept.
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()

        viewModel.eventFlow.collectEvents(
            onEvent = ::handleEvent,
        )

        // remember keeps the same callback instances across recompositions. The option is rebuilt
        // from the UI model's key and name.
        PreferencePicker(
            state = state.toUiState(),
            onOptionSelect = remember { { option -> viewModel.onItemSelected(PreferenceOption(option.key, option.name)) } },
            onSaveClick = remember { viewModel::savePreferences },
        )

        // Keyed on Unit, so loading runs once when PickerContent enters composition and not on
        // each recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.loadViewState()
        }
    }

    private fun State<PickerUiState>.toUiState(): PickerUiState {
        return this.value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().viewModelFactory()
        // A safe cast, so a host without PreferenceActions leaves the listener null instead of
        // crashing.
        listener = context as? PreferenceActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle ends, so each new view gets
        // a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PickerHost(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the system bar appearance is reapplied whenever the sheet
        // becomes visible again.
        setSystemBarsLight()
    }
}
