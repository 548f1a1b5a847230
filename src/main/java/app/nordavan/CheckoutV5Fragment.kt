/*
 * Hosts the checkout screen as a Compose view inside a fragment and connects it to
 * NordaVanViewModel, which it gets through a factory resolved in onAttach. The view model's
 * stateFlow drives the screen and its inline dialogs, and each user action goes back to the view
 * model as a method reference. One-off CreateJourneyEffect values from eventFlow are routed by
 * handleEvent to dialogs and sheets, which are shown through the activity's
 * supportFragmentManager. Lifecycle callbacks keep the view model in step: initialize on view
 * creation, onResume and stopUpdates around foreground time, and clearSubscriptions on destroy.
 */
package app.nordavan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.gardafen.AuthChallengeType
import app.alerts.showPsd2CreationError
import app.alerts.showPsd2TimeoutError
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.checkout.components.CheckoutProductDataDialog
import app.checkout.components.MapDetailDialog
import app.checkout.waitingtime.WaitingTimeDialog
import app.design.modifiers.rootWindowTopInsets
import app.dialogs.HorizontalAlertDialog
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.TextWrapper
import app.journey.SliderScreen
import app.journey3.NordaVan
import app.journey7.JourneyDialogs
import mapstate.BaseStateFragment
import app.mvi.collectWhenStarted
import app.observer.FragmentObserver
import app.observer.ObserverComponent
import app.pricebreakdown.PriceBreakDownDialog
import app.pricebreakdown.PriceBreakdownItemDetail
import app.reservations.datepicker.ReservationsDatePickerSheet
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import checkout.events.CheckoutEventHandler
import com.cydaza.rider.R
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import dialog.VerticalBottomSheetDialog as BottomSheetDialog
import dialog.VerticalBottomSheetOption
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import theme3.CydazaTheme
import theme3.CydazaThemeAccess
import tos.Section
import java.util.Date

/**
 * Acts as a slider screen whose back press, swipe and toolbar behaviour are supplied by the
 * overrides below.
 */
class CheckoutV5Fragment : BaseStateFragment(), SliderScreen, CheckoutEventHandler {

    /**
     * Must be assigned in onAttach before anything reads viewModel, because the lazy viewModels
     * delegate reads this factory the first time it is accessed.
     */
    private lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * Set in onAttach and cleared in onDetach; it is registered on the lifecycle between onCreate
     * and onDestroy.
     */
    private var lifecycleObserver: FragmentObserver? = null
    private var enabled: Boolean = false
    private var toolbarState = ToolbarConfig(ToolbarConfig.LeftButtonType.NONE)

    /**
     * Created lazily on first access, which happens in onViewCreated or during composition, both
     * after onAttach has set the factory.
     */
    override val viewModel: NordaVanViewModel
            by viewModels<NordaVanViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().getViewModelFactory()
        lifecycleObserver = ObserverComponent.from(this).getFragmentObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeObserver in onDestroy so the observer sees exactly one fragment
        // lifetime.
        lifecycleObserver?.let { lifecycle.addObserver(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed, so the composition
            // does not outlive a view torn down on the back stack while the fragment itself
            // survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CheckoutScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view that is recreated (for example after returning
        // from the back stack) calls initialize again before the collectors restart.
        viewModel.initialize()
        observeViewModelEvents()
        observeEffects()
    }

    private fun observeEffects() {
        // Launched in the view lifecycle scope, so it is cancelled when the view is destroyed
        // rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents(viewModel.createJourneyEvents())
        }
    }

    private fun observeViewModelEvents() {
        // Each effect emitted by eventFlow is passed to handleEvent, which turns it into one
        // dialog or sheet.
        viewModel.eventFlow.collectWhenStarted(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun handleEvent(event: CreateJourneyEffect) {
        // Both SCA effects end in the same view model call, onNordaVanErrorActionClicked; they
        // differ only in which alert is shown first.
        when (event) {
            is CreateJourneyEffect.ShowReservePicker ->
                showReservationDatePicker(event.date, event.serviceType, event.minMinutesForToday)

            CreateJourneyEffect.ShowDiscardReservationChangesDialog ->
                showUnsavedChangesAlert()

            CreateJourneyEffect.ShowLocationError ->
                showLocationAlert()

            is CreateJourneyEffect.ShowSCAErrorDialog ->
                showNordaVanSheet(event.nordaVan, event.action)

            is CreateJourneyEffect.ShowSCATimeoutDialog ->
                nordaVanDialog(event.nordaVan, event.action)

            is CreateJourneyEffect.ShowAuctionMinPriceChangedError ->
                showBackNavigationDialog()

            is CreateJourneyEffect.ShowProductNoLongerAvailableError ->
                showWaitingTimeDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopUpdates in onPause, so view model updates run only while the fragment is
        // resumed.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are cleared on fragment destroy, not on view destroy, so they survive a
        // view recreation.
        viewModel.clearSubscriptions()
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleObserver = null
    }

    override fun isExpandable(): Boolean {
        // Back handling is delegated to the view model, and the method returns true on every call.
        viewModel.onBackPressed()
        return true
    }

    override fun isSwipeEnabled(): Boolean = enabled

    override val minHeight: Int get() = -1

    override val toolbarConfiguration: ToolbarConfig get() {
        return toolbarState
    }

    @Composable
    private fun CheckoutScreen() {
        CydazaTheme {
            CheckoutContent()
        }
    }

    @Composable
    private fun CheckoutContent() {
        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // this function.
        val uiState = viewModel.stateFlow.collectAsStateWithLifecycle()
        // Detail of the price breakdown item whose info is being shown
        var errorDialog by remember(uiState.value.showTotalBreakDownDialog) {
            mutableStateOf<PriceBreakdownItemDetail?>(null)
        }
        // Reading value here subscribes this composition to state changes.
        val state = getUiState(uiState)
        val modifier =
            Modifier
                .fillMaxSize()
                .background(color = CydazaThemeAccess.getColors().background)
                .rootWindowTopInsets()

        CheckoutV5Screen(
            modifier = modifier,
            state = state,
            onBackClick = viewModel::onBackPressed,
            onReserveButtonClick = viewModel::onReservationClicked,
            onRouteClick = viewModel::expandMap,
            onPrimaryButtonClick = viewModel::handleAction,
            onSummaryClick = viewModel::onPriceBreakdownClicked,
            onModuleEvent = viewModel::onModuleInteraction
        )
        // Only the first matching branch is drawn, so at most one of these dialogs is visible, in
        // the order route, price breakdown, waiting time, product data. Example: with
        // showRouteDialog and showTotalBreakDownDialog both true and every list non-empty, only
        // the map dialog appears.
        when {
            // The flag alone is not enough; if mapEntries or stops is empty, the map dialog is
            // skipped and the branches below are checked instead.
            state.showRouteDialog && state.mapEntries.isNotEmpty() && state.stops.isNotEmpty() -> {
                MapDetailDialog(
                    stops = state.stops,
                    polylines = state.route,
                    entries = state.mapEntries,
                    onDismiss = viewModel::onMapClosed,
                    onEditClick = viewModel::onEditDestinationClicked
                )
            }

            state.showTotalBreakDownDialog && state.priceBreakDownSelected.isNotEmpty() -> {
                // Splits the selection by highlight. Example: for [A, B(highlight), C(highlight)],
                // the list becomes [A], item becomes B, and C is shown in neither.
                val priceBreakdowns = state.priceBreakDownSelected.filter { !it.isHighlight }
                    .toImmutableList()
                // Null when nothing is highlighted, in which case the dialog gets only the plain
                // rows.
                val priceSelectedWithHighlight = state.priceBreakDownSelected.firstOrNull{it.isHighlight}
                PriceBreakDownDialog(
                    items = priceBreakdowns,
                    item = priceSelectedWithHighlight,
                    onPriceIconClick = { errorDialog = it },
                    onDismissRequest = viewModel::onPriceBreakdownClosed
                )
            }

            // A zero or negative waiting time suppresses the dialog even when its flag is set.
            state.showWaitingTimeDialog && state.waitingTimeInMinutes > 0 -> {
                WaitingTimeDialog(
                    waitingTime = state.waitingTimeInMinutes,
                    showAcceptAction = state.hasToAskForPermissionsOnWaitingTimeDialog,
                    onDismiss = viewModel::onTosWaitDialogDismissed,
                    onAccept = viewModel::onTosWaitDialogConfirmed,
                    onWait = viewModel::onTosWaitDialogClosed
                )
            }

            // The !! below relies on this null check; the property is read a second time there.
            state.showProductDataDialog && state.selectedProductData != null -> {
                CheckoutProductDataDialog(
                    data = state.selectedProductData!!,
                    onDismiss = viewModel::onProductDetailsClosed
                )
            }
        }
        // Drawn outside the when block, so it can appear on top of the price breakdown dialog;
        // both dismissing and choosing the single option reset it to null.
        errorDialog?.let {
            BottomSheetDialog(
                title = it.title,
                description = it.message,
                onDismissRequest = { errorDialog = null },
                onActionSelected = { errorDialog = null },
                options = listOf(
                    VerticalBottomSheetOption(
                        text = stringResource(id = R.string.rating_as_understood),
                    )
                )
            )
        }
    }

    private fun getUiState(uiState: State<CheckoutV5State>) = uiState.value

    private fun showBackNavigationDialog() {
        // The retry refreshes the estimate with refresh(true).
        JourneyDialogs.showPriceAuctionError(this) { recalculateEstimate() }
    }

    private fun recalculateEstimate() {
        viewModel.refresh(true)
    }

    private fun showUnsavedChangesAlert() {
        // Not cancellable, so the user must choose: the first action only closes the sheet, and
        // the second also calls removeReservation.
        val bottomSheetDialog = BottomSheetDialogConfiguration(
            description = getString(R.string.checkout_reserve_unsaved_changes_alert_description),
            title = getString(R.string.checkout_reserve_unsaved_changes_alert_title),
            image = null,
            dialogCancellable = false,
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    style = ActionStyle.PRIMARY,
                    text = getString(R.string.checkout_reserve_unsaved_changes_alert_continue),
                ),
                BottomSheetDynamicOptionItem(
                    style = ActionStyle.PRIMARY,
                    text = getString(R.string.checkout_reserve_unsaved_changes_alert_back),
                    onClicked = { viewModel.removeReservation() }
                )
            )
        )
        (activity as? AppCompatActivity)?.run {
            whenResumed {
                runOnUiThread {
                    // The class name is used as the fragment manager tag.
                    VerticalBottomSheetDialog.create(bottomSheetDialog).show(
                        supportFragmentManager,
                        VerticalBottomSheetDialog::class.java.name
                    )
                }
            }
        }
    }

    private fun showLocationAlert() {
        (activity as? AppCompatActivity)?.run {
            whenResumed {
                runOnUiThread {
                    // Cancel and the positive button both call handleBackNavigation, so every way
                    // of closing this alert leaves the screen.
                    HorizontalAlertDialog.newInstance(
                        HorizontalAlertDialogConfiguration(
                            cancelable = false,
                            titleText = TextWrapper(R.string.deeplink_alert_no_location_title),
                            descriptionText = TextWrapper(R.string.deeplink_alert_no_location_description),
                            acceptButtonText = TextWrapper(R.string.ok),
                            onCancel = { viewModel.handleBackNavigation() },
                            onPositive = { viewModel.handleBackNavigation() }
                        )
                    ).show(
                        supportFragmentManager,
                        HorizontalAlertDialog::class.java.name
                    )
                }
            }
        }
    }

    private fun showWaitingTimeDialog() {
        // Same refresh as recalculateEstimate, triggered from the vehicle unavailable error.
        JourneyDialogs.showVehicleUnavailableError(this) {
            viewModel.refresh(true)
        }
    }

    private fun showReservationDatePicker(
        initialDate: Date?,
        serviceType: Section,
        minMinutesForToday: Long?
    ) {
        (activity as? AppCompatActivity)?.run {
            whenResumed {
                runOnUiThread {
                    // The selected date comes back to the view model through
                    // onReservationDateSelected, with the initial date and the minimum minutes for
                    // today passed on unchanged.
                    ReservationsDatePickerSheet.FACTORY.create(
                        viewModel::onReservationDateSelected,
                        initialDate,
                        minMinutesForToday,
                        serviceType
                    ).show(
                        supportFragmentManager,
                        ReservationsDatePickerSheet::class.java.name
                    )
                }
            }
        }
    }

    private fun showNordaVanSheet(
        nordaVan: NordaVan?,
        action: AuthChallengeType
    ) {
        // The user's action in the creation error alert forwards nordaVan and action unchanged to
        // the view model.
        showPsd2CreationError {
            onNordaVanRequested(nordaVan, action)
        }
    }

    private fun onNordaVanRequested(nordaVan: NordaVan?, action: AuthChallengeType) {
        viewModel.onNordaVanErrorActionClicked(
            nordaVan,
            action
        )
    }

    private fun nordaVanDialog(
        nordaVan: NordaVan?,
        action: AuthChallengeType
    ) {
        // Retrying after an SCA timeout reports through trackGarraNex, unlike the SCA error
        // sheet above.
        showPsd2TimeoutError {
            onNordaVanConfirmed(nordaVan, action)
        }
    }

    private fun onNordaVanConfirmed(nordaVan: NordaVan?, action: AuthChallengeType) {
        // Makes the same view model call with the same arguments as onNordaVanRequested, so both
        // SCA paths reach onNordaVanErrorActionClicked identically.
        viewModel.onNordaVanErrorActionClicked(
            nordaVan,
            action
        )
    }
}
