/*
 * Shows the music preference dialog as a Compose screen inside a bottom sheet. onAttach must run
 * first: it sets the factory that the lazy viewModels delegate reads on first use, and it takes
 * the host context as the listener. onCreateView then composes the dialog from the view model's
 * state. It routes each event: Selected goes to the listener, Dismissed closes the sheet, and Done
 * notifies the listener. Data is loaded once per composition.
 */
package music.preferences

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mvi.collectEvents
import app.preferences.music.MusicDialog
import app.preferences.music.PreferenceAction
import app.preferences.ui.PreferenceActions
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme4.AppTheme
import app.imageloader.setSystemBarsLight

class MusicPreferenceSheet : BottomSheetDialogFragment() {

    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: MusicPreferencesPresenter by viewModels {
        viewModelFactory
    }

    /**
     * Stays null when the host context does not implement PreferenceActions, and the safe calls
     * below then drop those events.
     */
    var listener: PreferenceActions? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().getViewModelFactory()
        listener = context as? PreferenceActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet style is set here, in onCreate, so it is in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so the composition goes
            // away with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val darkThemeEnabled = resources.getBoolean(R.bool.dark_theme_enabled)
                AppTheme(darkTheme = darkThemeEnabled) {
                    // Collection pauses while the lifecycle is below STARTED.
                    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
                    viewModel.eventFlow.collectEvents { event ->
                        when (event) {
                            is PreferenceAction.Selected -> {
                                listener?.onPreferenceChanged(event.preference)
                            }
                            is PreferenceAction.Dismissed -> {
                                // Dismissed closes the sheet without calling the listener, while
                                // Done only calls the listener.
                                dismiss()
                            }
                            is PreferenceAction.Done -> {
                                listener?.onDismissed()
                            }
                        }
                    }
                    MusicDialog(
                        state = uiState,
                        onValueChange = remember { viewModel::onTextChanged },
                        onAccept = remember { viewModel::save }
                    )
                    // The Unit key makes load run once when this enters composition, and again
                    // only if the view is recreated.
                    LaunchedEffect(Unit) {
                        viewModel.load()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the system bar style is set again each time the sheet becomes
        // visible.
        setSystemBarsLight()
    }
}
