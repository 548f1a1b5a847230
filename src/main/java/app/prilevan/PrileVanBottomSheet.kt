/*
 * Shows a Compose-drawn bottom sheet where the user picks a rider or chooses to add one, and
 * reports the outcome through callbacks passed to create. The factory stores those callbacks and
 * queues loadGuestRiders until the fragment reaches CREATED, after onAttach has set
 * viewModelFactory. The sheet reads its state from the view model and sends user input back to it.
 * The view model's events then run the matching callback and close the sheet, and every dismissal
 * ends in the onDismiss callback.
 */
package app.prilevan

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.imageloader.BackPressHandler
import app.imageloader.setSystemBarsLight
import mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import kotlinx.coroutines.launch
import prilevan.PrileVanAction
import theme3.CydazaTheme

class PrileVanBottomSheet : BottomSheetDialogFragment(), BackPressHandler {

    /**
     * Assigned in onAttach; reading viewModel before then throws
     * UninitializedPropertyAccessException, because the lazy delegate needs this factory.
     */
    lateinit var viewModelFactory: RiderViewModelFactory
    private val viewModel: PrileVanViewModel by viewModels { viewModelFactory }

    /**
     * These start as no-ops and are set only by create, so an instance built any other way reports
     * nothing.
     */
    private var onAddRiderClick: () -> Unit = { }
    private var onDismiss: () -> Unit = { }
    private var onRiderSelected: (NordaVanRalnoRio?) -> Unit = { }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the transparent theme to apply to
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle, not to the view
            // leaving its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CydazaTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                    // Each event runs its callback before dismiss, so onRiderSelected or
                    // onAddRiderClick always fires ahead of onDismiss; the selected rider may be
                    // null.
                    collectEvents(viewModel.eventFlow) { event ->
                        when (event) {
                            is PrileVanAction.AddRiderSelected -> {
                                onAddRiderClick()
                                dismiss()
                            }

                            is PrileVanAction.RiderSelected -> {
                                onRiderSelected(event.rider)
                                dismiss()
                            }
                        }
                    }

                    // User input only reaches the view model; the sheet closes on a choice only
                    // when the view model emits the matching event.
                    PrileVanView(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
                        state = state,
                        onAddRider = viewModel::reset,
                        onGuestChange = viewModel::selectRider,
                        onDismiss = ::dismiss
                    )
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The explicit receiver invokes the stored lambda rather than this overriding method.
        this.onDismiss.invoke()
    }

    override fun onStart() {
        super.onStart()
        setSystemBarsLight()
    }

    companion object Factory {

        fun create(
            currentGuest: NordaVanRalnoRio?,
            onRiderSelected: (NordaVanRalnoRio?) -> Unit,
            onAddRiderClick: () -> Unit,
            onDismiss: () -> Unit
        ) = PrileVanBottomSheet().apply {
            this.onDismiss = onDismiss
            this.onAddRiderClick = onAddRiderClick
            this.onRiderSelected = onRiderSelected

            // The view model is only available once the fragment has reached CREATED
            lifecycleScope.launch {
                // withCreated suspends until the lifecycle is at least CREATED, which comes after
                // onAttach.
                withCreated {
                    viewModel.loadGuestRiders(currentGuest)
                }
            }
        }
    }
}
