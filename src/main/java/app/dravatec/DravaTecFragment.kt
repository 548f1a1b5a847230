/*
 * Hosts a Compose screen inside a fragment view and wires NordaVanViewModel's state and one-off
 * events to it. onAttach fetches the view-model factory and a result launcher. The launcher is
 * observed from onCreate to onDestroy and dropped on detach. onViewCreated initializes the model
 * and sets the content, and each resume/pause pair switches the window's soft-input mode and loads
 * or clears the model's data. Events open dialogs and bottom sheets through the host activity's
 * support fragment manager, or queue messages in a WhisperHostState shared with the Whisper
 * composable.
 */
package app.dravatec

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.journey5.IntentResultLauncher
import app.analytics.journey5.activityResultLauncherOwner
import app.binding.ViewComposeBinding
import app.bottomsheet.BottomSheetDialogConfiguration
import app.dialogs.VerticalBottomSheetDialog
import app.journey.SliderScreen
import app.journey.dialog.RequestForOtherDialog
import app.lifecycle.doOnEvent
import app.mvi.collectEvents
import app.prilevan.PrileVanBottomSheet
import app.dordalio.DravaTecExitWarningDialog
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import viewbinding.FragmentViewBindingProperty
import com.cydaza.rider.R
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import kotlinx.coroutines.launch
import logging3.loggerOf
import mapstate.BaseStateFragment
import reservations.compose.ReservationsDatePickerDialogScreen
import theme3.CydazaTheme
import ui.whisper.Whisper
import ui.whisper.WhisperHostState
import ui.whisper.WhisperType

class DravaTecFragment :
    BaseStateFragment(),
    SliderScreen {

    /**
     * The factory lambda runs on the first read of viewModel, and viewModelFactory is lateinit and
     * set in onAttach. Reading viewModel before attach therefore throws
     * UninitializedPropertyAccessException.
     */
    override val viewModel: NordaVanViewModel by viewModels<NordaVanViewModel> { viewModelFactory }

    private val bindingDelegate = FragmentViewBindingProperty(this, ViewComposeBinding::bind)
    private val binding: ViewComposeBinding by bindingDelegate

    private lateinit var viewModelFactory: RiderViewModelFactory
    private var lifecycleObserver: IntentResultLauncher? = null
    /**
     * Always false, so isSwipeEnabled always reports swiping as disabled.
     */
    private val handlesBack = false
    private val toolbarConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.LeftButtonType.NONE)

    /**
     * Every call runs viewModel.onClosePressed before returning true, so each query of this method
     * also triggers the close handling.
     */
    override fun isExpandable() = true.also {
        viewModel.onClosePressed()
    }

    /**
     * Reports MATCH_PARENT as the minimum height, so the screen asks for the full height of its
     * container.
     */
    override val minHeight get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isSwipeEnabled() = handlesBack

    override val toolbarConfiguration get() = toolbarConfig

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This has to run before anything reads viewModel, which is why it happens in onAttach,
        // ahead of onCreate and onViewCreated.
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory
        lifecycleObserver = activityResultLauncherOwner().getResultLauncher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_compose, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is attached only if a launcher was obtained in onAttach. It stays
        // registered until onDestroy removes it.
        lifecycleObserver?.let { lifecycle.addObserver(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference after detach means a later attach fetches a fresh launcher from
        // the new host.
        lifecycleObserver = null
    }

    override fun onPause() {
        super.onPause()

        // Sets resize mode unconditionally while leaving, so screens shown after this one get
        // resize behaviour rather than pan.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Pairs with loadInitialData in onResume: subscriptions stop while paused and are rebuilt
        // on every resume.
        viewModel.clearSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        // Pan mode applies only while this screen is resumed; onPause switches back to resize.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Runs on every resume, not only the first, so returning from a dialog or another screen
        // reloads the data.
        viewModel.loadInitialData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets pan before the first resume as well. initialize must run before setScreen, because
        // the content reads the model's flows straight away.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        viewModel.initialize()
        setScreen()
    }

    private fun setScreen() {
        binding.composeView.setContent {
            CydazaTheme(
                isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
            ) {
                // Collection happens only while the lifecycle is at least STARTED, so state
                // emitted while stopped is picked up on return.
                val stateWrapper = viewModel.stateFlow.collectAsStateWithLifecycle()
                val keyboardController = LocalSoftwareKeyboardController.current
                // Remembered so the same host state survives recomposition. The event handler and
                // the Whisper below share it.
                val whisperHostState = remember { WhisperHostState() }

                viewModel.eventFlow.collectEvents { event ->
                    when (event) {
                        is DravaTecEvent.OpenRiderGuestDialog -> {
                            // The guest comes from the latest state snapshot at the time the event
                            // is handled, not from the event.
                            showGuestSelector(stateWrapper.value.guest)
                        }
                        is DravaTecEvent.OpenRequestForOtherEncouragementDialog -> {
                            showErrorMessage(event.origin)
                        }
                        is DravaTecEvent.ShowWhisper -> {
                            // Launched in the fragment's lifecycleScope, so a pending message is
                            // cancelled when the fragment is destroyed.
                            lifecycleScope.launch { whisperHostState.showWhisper(event.message, event.type) }
                        }
                        is DravaTecEvent.ShowDuplicatedFavDialog -> {
                            showDialog(event.dialogConfig)
                        }
                        is DravaTecEvent.ShowLocationPermissionError -> lifecycleScope.launch {
                            whisperHostState.showWhisper(
                                getString(R.string.permissions_permanently_denied_message),
                                WhisperType.ERROR
                            )
                        }
                        is DravaTecEvent.RequestFocus -> {
                            // Any Throwable raised while this block runs is logged instead of
                            // propagated, so a focus failure cannot crash the screen.
                            try {
                                // Show the keyboard and focus the field once the fragment is resumed
                                lifecycle.doOnEvent(Lifecycle.Event.ON_RESUME) {
                                    keyboardController?.show()
                                    event.focusRequester.requestFocus()
                                }
                            } catch (t: Throwable) {
                                loggerOf(this@DravaTecFragment).e(t, "FocusRequester failed to perform focus")
                            }
                        }
                    }
                }
                DravaTecScreen(
                    state = stateWrapper.value,
                    onSwapClick = viewModel::onSwapClick,
                    onAddStopClick = viewModel::onAddStopClick,
                    onRemoveStopClick = viewModel::onRemoveStopClick,
                    onStopTextUpdate = viewModel::onStopTextUpdate,
                    onSeeMoreResultsClick = viewModel::onSeeMoreResultsClick,
                    onStopFocusChange = viewModel::onStopFocusChanged,
                    onStopsPositionChange = viewModel::onStopsPositionChange,
                    onStopClickToEdit = viewModel::onStopClickToEdit,
                    onClose = viewModel::onClosePressed,
                    onDateClick = viewModel::onStartAtClick,
                    onGuestClick = viewModel::onRiderClick,
                    onButtonClick = viewModel::onContinueClick,
                    onMapClick = viewModel::onLocationOnMapClick,
                    onSuggestionsSelection = viewModel::onSuggestionClick,
                    onSuggestionsHomeElementAdd = viewModel::onAddFavoriteClick
                )
                // The dialog is composed only while isVisible is true. When the flag clears, it
                // leaves composition and its internal state is discarded.
                if (stateWrapper.value.reservationsDialogState.isVisible) {
                    ReservationsDatePickerDialogScreen(
                        state = stateWrapper.value.reservationsDialogState,
                        onReservationMoreInfoClick = viewModel::onReservationMoreInfoClicked,
                        onContinueClick = viewModel::onContinueReservation,
                        onCloseClick = viewModel::onCloseReservationDialogClicked
                    )
                }

                // Driven purely by state: confirming or cancelling goes back to the model, which
                // must clear showExitWarning for the dialog to go away.
                if (stateWrapper.value.showExitWarning) {
                    DravaTecExitWarningDialog(
                        onExitConfirm = viewModel::onExitWarningDialogBackConfirmed,
                        onCancelDialog = viewModel::onExitWarningDialogCancel
                    )
                }
                // Renders the messages queued in whisperHostState by the ShowWhisper and
                // ShowLocationPermissionError events.
                Whisper(
                    hostState = whisperHostState
                )
            }
        }
    }

    private fun showGuestSelector(guest: RiderGuestUi?) {
        // Shows nothing when the fragment has no activity or the activity is not an
        // AppCompatActivity, because supportFragmentManager is required.
        activity?.run {
            if (this is AppCompatActivity) {
                whenResumed {
                    // Showing the sheet runs on the UI thread, and it is tagged with the sheet's
                    // class name in the fragment manager.
                    runOnUiThread {
                        PrileVanBottomSheet.create(
                            currentGuest = guest?.toNordaVanRalnoRio(),
                            onRiderSelected = viewModel::onRiderSelect,
                            onAddRiderClick = viewModel::onAddRalnoRioClick,
                            onDismiss = {}
                        ).show(supportFragmentManager, PrileVanBottomSheet::class.java.name)
                    }
                }
            }
        }
    }

    /**
     * Follows the same activity check and UI-thread path as showGuestSelector. The dialog's two
     * choices continue the journey through the model.
     */
    fun showErrorMessage(origin: String) {
        activity?.run {
            if (this is AppCompatActivity) {
                whenResumed {
                    runOnUiThread {
                        RequestForOtherDialog.newInstance(
                            origin = origin,
                            journeyForMe = viewModel::continueSettingJourneyForMe,
                            journeyForOthers = viewModel::continueSettingJourneyForOthers
                        ).show(supportFragmentManager, RequestForOtherDialog::class.java.name)
                    }
                }
            }
        }
    }

    /**
     * Shows whatever configuration the event carried, using the same activity check and UI-thread
     * path as the other dialogs.
     */
    fun showDialog(dialogConfig: BottomSheetDialogConfiguration) {
        activity?.run {
            if (this is AppCompatActivity) {
                whenResumed {
                    runOnUiThread {
                        VerticalBottomSheetDialog.create(dialogConfig)
                            .show(supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                    }
                }
            }
        }
    }
}
