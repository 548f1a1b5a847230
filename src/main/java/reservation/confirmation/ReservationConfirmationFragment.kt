/*
 * Shows the reservation confirmation as a full bottom sheet whose content is drawn with Compose
 * from the view model's state. The view model is created lazily on first access, which happens in
 * onCreate's initialize call. The Compose screen renders Data states with
 * ReserveConfirmationScreen. It closes the sheet when the state turns to Error or when the
 * screen's callback fires.
 */
package reservation.confirmation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.imageloader.BackPressHandler
import app.imageloader.applyBottomSheetOnShow
import app.imageloader.setSystemBarsLight
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import reservation.confirmation2.ReserveConfirmationState
import reservations.confirmation.views.ReserveConfirmationScreen
import theme3.CydazaTheme

class ReservationConfirmationFragment :
    BottomSheetDialogFragment(),
    BackPressHandler {

    lateinit var viewModelFactory: RiderViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before viewModel is first read, because the lazy viewModels delegate reads
        // this lateinit field.
        viewModelFactory = getRiderViewModelFactoryOwner(this).viewModelFactory()
    }

    private val viewModel: ReserveConfirmationViewModel2 by viewModels {
        viewModelFactory
    }

    override fun onBackPressed(): Boolean {
        // Delegates to the BackPressHandler default implementation.
        return super<BackPressHandler>.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog builds the dialog, so the full bottom sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.FullBottomSheetTheme)
        viewModel.initialize()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onCreateDialog = super.onCreateDialog(savedInstanceState)
        onCreateDialog.applyBottomSheetOnShow()
        setSystemBarsLight()
        return onCreateDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Dispose of the Composition when the view's LifecycleOwner is destroyed
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // Passes the view so its resources can be read, and the fragment so its view model and
        // dismiss can be used.
        setContent { content(this, this@ReservationConfirmationFragment) }
    }

    companion object {
        @Composable
        fun content(
            view: ComposeView,
            fragment: ReservationConfirmationFragment
        ) {
            // The dark theme is switched on by the dark_theme_enabled boolean resource.
            CydazaTheme(
                darkTheme = view.resources.getBoolean(
                    R.bool.dark_theme_enabled
                )
            ) {
                screen(fragment)
            }
        }

        @Composable
        fun screen(fragment: ReservationConfirmationFragment) {
            val state = fragment.viewModel.state().collectAsState()
            // Content states other than Data and Error render nothing.
            when (val contentState = state.value.contentState) {
                is ReserveConfirmationState.ContentStateBase.Data -> {
                    ReserveConfirmationScreen(reserveConfirmationState = contentState) { fragment.dismiss() }
                }

                is ReserveConfirmationState.ContentStateBase.Error -> {
                    fragment.dismiss()
                }
            }
        }
    }
}
