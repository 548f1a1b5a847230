/*
 * Runs the checkout screen as a Compose view: the UI reads its state from NordaVanViewModel's
 * stateFlow and sends each user action back as a view-model call. Lifecycle callbacks are relayed
 * to the view model. The view-model factory and the fragment observer are both fetched in
 * onAttach, so viewModel must not be read before attach. One-off events arrive on two streams:
 * eventFlow is mapped here to dialogs, pickers and whispers, and journeyEvents goes to the
 * CheckoutEventHandler implementation. Most dialogs wait until the hosting activity is resumed and
 * are then shown on its UI thread.
 */
package app.checkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.gardafen.AuthChallengeType
import app.alerts.showPsd2CreationError
import app.alerts.showPsd2TimeoutError
import app.binding.ViewComposeBinding
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.dialogs.HorizontalAlertDialog
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.TextWrapper
import app.imageloader.asResource
import app.journey.SliderScreen
import app.journey3.NordaVan
import app.journey7.JourneyDialogs
import app.mvi.collectWhenStarted
import app.reservations.datepicker.ReservationsDatePickerSheet
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import checkout.events.CheckoutEventHandler
import checkout.events.CheckoutEvent as UiEvent
import com.cydaza.rider.R
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.rider.presentation.utils.whenResumed
import observers.FragmentObserver
import observers.ObserverComponent
import mapstate.BaseStateFragment
import tos.Section
import theme3.AppTheme
import ui.whisper.Whisper
import ui.whisper.WhisperHostState
import ui.whisper.WhisperType
import viewbinding.FragmentViewBindingProperty
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CheckoutV4Fragment :
    BaseStateFragment(),
    SliderScreen,
    CheckoutEventHandler
{

    // Binds to the view_compose layout inflated in onCreateView, and is only read from
    // onViewCreated, when that view already exists.
    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)
    // Shared by the Whisper composable, which renders messages, and by showPaymentRequiredMessage
    // and showPaymentMethodAdded, which post messages to it.
    private val messenger = WhisperHostState()
    // Starts with no left button; toolbarConfiguration returns whatever this holds.
    private var toolbarState = ToolbarConfig(ToolbarConfig.LeftButtonType.NONE)
    // isSwipeEnabled returns this flag directly; it starts as false.
    private var backButtonVisible = false
    // Assigned in onAttach. The viewModels delegate reads it lazily on first access to viewModel,
    // so reading viewModel before attach throws UninitializedPropertyAccessException.
    private lateinit var viewModelFactory: RiderViewModelFactory
    // Created in onAttach, added to the lifecycle in onCreate, removed in onDestroy and set to
    // null in onDetach; each null-safe let skips the step when it is null.
    private var lifecycleObserver: FragmentObserver? = null
    // Scoped to this fragment, so the same instance survives configuration changes for as long as
    // the fragment stays alive.
    override val viewModel: NordaVanViewModel by viewModels {
        viewModelFactory
    }
    // Calling this has a side effect: every call calls onBackClicked() on the view
    // model. The result is always true.
    override fun isExpandable(): Boolean {
        viewModel.onBackClicked()
        return true
    }

    override fun isSwipeEnabled(): Boolean = backButtonVisible

    override val minHeight: Int
        get() = -1

    override val toolbarConfiguration: ToolbarConfig
        get() = toolbarState


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before anything reads viewModel, because the delegate pulls its factory from
        // this field.
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
        lifecycleObserver = ObserverComponent.from(this).fragmentObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so the observer already exists here.
        lifecycleObserver?.let { lifecycle.addObserver(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_compose, container, false)!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model hears about destruction before the observer is detached from the
        // lifecycle.
        viewModel.onViewDestroyed()
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleObserver = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onViewReady in onResume: each pause and resume cycle calls both again, so
        // either can run many times over the fragment's life.
        viewModel.onViewStopped()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one after onViewCreated.
        viewModel.onViewReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialization runs before the event streams are observed and before the Compose content
        // first collects stateFlow.
        viewModel.onViewCreated()
        // Both collectors are tied to viewLifecycleOwner, so a recreated view starts fresh
        // collectors and does not stack them on old ones.
        observeCheckoutEvents()
        observeEvents()
        binding.composeView.setContent {
            // The dark-theme flag comes from a boolean resource, so the resource qualifiers chosen
            // for the current configuration pick the theme.
            val enabled = resources.getBoolean(R.bool.dark_theme_enabled)
            AppTheme(enabled) {
                // Collects only while the lifecycle is at least STARTED; each new state emitted by
                // stateFlow recomposes CheckoutV4Screen.
                val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
                CheckoutV4Screen(
                    state = viewState,
                    onBackClick = { viewModel.onBackClicked() },
                    onRouteDialogDismiss = { viewModel.hideStopsSheet() },
                    onPriceBreakdownDialogDismiss = { viewModel.hidePriceBreakdown() },
                    onEditRouteClick = { viewModel.onEditRouteClicked() },
                    onRouteButtonClick = { viewModel.showStopsSheet() },
                    onAddPMClick = { viewModel.onPaymentMethodClicked() },
                    onWorkProfileChange = { viewModel.toggleWorkProfile() },
                    onPaymentOptionSelect = { viewModel.onPaymentGatewaySelected(it) },
                    onPrimaryButtonClick = { viewModel.onActionClicked(it) },
                    onTotalInfoClick = { viewModel.showPriceBreakdown() },
                    onProductSelect = { viewModel.onProductSelected(it) },
                    onBannerActionClick = { viewModel.onTosWaitInfoClicked() },
                    onAuctionAmountChange = { productId, amount -> if (productId != null && amount != null) viewModel.onAuctionBidChanged(productId, amount) },
                    onDismissWaitingTimeDialog = { viewModel.onTosWaitingDialogDismissed() },
                    onAcceptNotificationPermission = { viewModel.onTosWaitingDialogAccepted() },
                )
                // Sits inside AppTheme next to the screen, so whispers posted to messenger are
                // drawn with the same theme.
                Whisper(hostState = messenger)
            }
        }
    }

    private fun observeEvents() {
        // This scope is tied to the fragment's view. This collection keeps running until the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents(viewModel.journeyEvents())
        }
    }

    private fun observeCheckoutEvents() {
        // ShowReservePicker, ShowSCAErrorDialog, ShowSCATimeoutDialog and ShowTOSInfo pass their
        // payload fields through unchanged; every other event calls a handler that takes no
        // arguments.
        viewModel.eventFlow.collectWhenStarted(viewLifecycleOwner) { checkoutEvent ->
            when (checkoutEvent) {
                is CheckoutEvent.PaymentMethodAdded -> showPaymentMethodAdded()
                is CheckoutEvent.ShowAuctionMinPriceChangedError -> showLeaveConfirmation()
                is CheckoutEvent.ShowDiscardReservationChangesDialog -> showUnsavedChangesAlert()
                is CheckoutEvent.ShowLocationError -> showNoLocationAlert()
                is CheckoutEvent.ShowProductNotSelectableWhisper -> showPaymentRequiredMessage()
                is CheckoutEvent.ShowProductNoLongerAvailableError -> showConfirmDialog()
                is CheckoutEvent.ShowReservePicker -> showReservationDatePicker(checkoutEvent.date, checkoutEvent.serviceType, checkoutEvent.minMinutesForToday)
                is CheckoutEvent.ShowSCAErrorDialog -> showNordaVanPrompt(checkoutEvent.nordaVan, checkoutEvent.action)
                is CheckoutEvent.ShowSCATimeoutDialog -> showNordaVanDialog(checkoutEvent.nordaVan, checkoutEvent.action)
                is CheckoutEvent.ShowTOSInfo -> {
                    showWaitingDialog(checkoutEvent.remainingTimeMinutes)
                }
            }
        }
    }

    override suspend fun observeEvents(flow: Flow<UiEvent>) {
        // The qualified super call picks CheckoutEventHandler's implementation by name, and the
        // flow is handed over unchanged.
        super<CheckoutEventHandler>.observeEvents(flow)
    }


    private fun showLeaveConfirmation() {
        // Confirming the error reloads the estimation with true as the argument.
        JourneyDialogs.showPriceAuctionError(this) { viewModel.reloadEstimation(true) }
    }

    private fun showUnsavedChangesAlert() {
        val title = getString(R.string.checkout_reserve_unsaved_changes_alert_title)
        val subtitle = getString(R.string.checkout_reserve_unsaved_changes_alert_description)
        val continueText = getString(R.string.checkout_reserve_unsaved_changes_alert_continue)
        // acceptOption has no onClicked handler, unlike declineOption, which calls onBackClicked.
        val acceptOption = BottomSheetDynamicOptionItem(
            text = continueText,
            style = ActionStyle.PRIMARY
        )
        val backText = getString(R.string.checkout_reserve_unsaved_changes_alert_back)
        val declineOption = BottomSheetDynamicOptionItem(
            text = backText,
            style = ActionStyle.PRIMARY,
            onClicked = {
                viewModel.onBackClicked()
            }
        )
        // Continue comes first and back second; both use the PRIMARY style.
        val options = listOf(acceptOption, declineOption)
        // dialogCancellable is false, so the sheet is closed by choosing one of the two options.
        val bottomSheetDialogConfiguration = BottomSheetDialogConfiguration(
            title = title,
            description = subtitle,
            image = null,
            dialogCancellable = false,
            actions = options
        )
        // as? gives null both when the fragment is detached and when the host is not an
        // AppCompatActivity; in either case the method returns without showing anything.
        val activity = activity as? AppCompatActivity ?: return
        // Dialogs are shown on the UI thread once the activity is resumed
        activity.whenResumed {
            activity.runOnUiThread {
                val bottomSheet = VerticalBottomSheetDialog.factory.create(bottomSheetDialogConfiguration)
                // The class name is used as the fragment tag, so each dialog type has one fixed
                // tag.
                bottomSheet.show(activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
            }
        }
    }

    private fun showNoLocationAlert() {
        // Uses the same guard as the other dialog methods: with no AppCompatActivity host, nothing
        // is shown.
        val activity = activity as? AppCompatActivity ?: return
        activity.whenResumed {
            activity.runOnUiThread {
                // The dialog is not cancelable. Both buttons lead to onBackClicked(), so
                // either choice continues the same way.
                val dialog = HorizontalAlertDialog.factory.create(
                    HorizontalAlertDialogConfiguration(
                        cancelable = false,
                        titleText = TextWrapper(R.string.deeplink_alert_no_location_title),
                        descriptionText = TextWrapper(R.string.deeplink_alert_no_location_description),
                        acceptButtonText = TextWrapper(R.string.ok),
                        onPositive = { viewModel.onBackClicked() },
                        onNegative = { viewModel.onBackClicked() }
                    )
                )
                dialog.show(activity.supportFragmentManager, HorizontalAlertDialog::class.java.name)
            }
        }
    }

    private fun showNordaVanDialog(
        nordaVan: NordaVan?,
        action: AuthChallengeType
    ) {
        // On a timeout, confirming the alert hands the journey and challenge type to
        // onGarraNexSecondaryAction.
        showPsd2TimeoutError { viewModel.onGarraNexSecondaryAction(nordaVan, action) }
    }


    private fun showConfirmDialog() {
        // Works like showLeaveConfirmation but shows the vehicle-unavailable error; confirming
        // reloads the estimation with true.
        JourneyDialogs.showVehicleUnavailableError(this) { viewModel.reloadEstimation(true) }
    }

    private fun showReservationDatePicker(
        initialValue: Date?,
        serviceType: Section,
        minMinutesForToday: Long?
    ) {
        val activity = activity as? AppCompatActivity ?: return
        activity.whenResumed {
            activity.runOnUiThread {
                // The onReservationDateSelected reference is the picker's result callback.
                // initialValue and minMinutesForToday may be null and are passed on unchanged.
                val dialog =
                    ReservationsDatePickerSheet.FACTORY.create(
                        viewModel::onReservationDateSelected,
                        initialValue,
                        minMinutesForToday,
                        serviceType
                    )
                dialog.show(activity.supportFragmentManager, ReservationsDatePickerSheet::class.java.name)
            }
        }
    }

    private fun showNordaVanPrompt(
        nordaVan: NordaVan?,
        action: AuthChallengeType
    ) {
        // On a creation error, the alert callback passes the same journey and challenge type to
        // onGarraNexPrimaryAction.
        showPsd2CreationError { viewModel.onGarraNexPrimaryAction(nordaVan, action) }
    }



    // Public, so it can be called from outside the event stream. Its number is used twice: once to
    // pick the plural form and once to fill in the text. In English, 1 picks the singular form and
    // 5 picks the plural form, both showing that number.
    fun showWaitingDialog(remainingTimeMinutes: Int) {
        val activity = activity as? AppCompatActivity ?: return
        activity.whenResumed {
            activity.runOnUiThread {
                // Only a confirm button is set, with no onPositive or onNegative callbacks, so the
                // view model hears nothing when the dialog closes.
                val dialog = HorizontalAlertDialog.factory.create(
                    HorizontalAlertDialogConfiguration(
                        image = R.drawable.il_journey_waiting.asResource(),
                        titleText = TextWrapper(R.string.tos_wait_for_order_dialog_title),
                        descriptionText = TextWrapper(resources.getQuantityString(R.plurals.tos_wait_for_order_dialog_subtitle, remainingTimeMinutes, remainingTimeMinutes)),
                        acceptButtonText = TextWrapper(R.string.labels_confirm)
                    )
                )
                dialog.show(activity.supportFragmentManager, HorizontalAlertDialog::class.java.name)
            }
        }
    }

    fun showPaymentRequiredMessage() {
        // Launched in the fragment's lifecycleScope, not the view's, so the coroutine lives until
        // the fragment itself is destroyed.
        lifecycleScope.launch { messenger.showWhisper(getString(R.string.feedback_payment_method_required), WhisperType.INFO) }
    }

    fun showPaymentMethodAdded() {
        // Same path as showPaymentRequiredMessage, but with the SUCCESS whisper type and the
        // payment-method-added text.
        lifecycleScope.launch { messenger.showWhisper(getString(R.string.whisper_payment_method_add), WhisperType.SUCCESS) }
    }

}
