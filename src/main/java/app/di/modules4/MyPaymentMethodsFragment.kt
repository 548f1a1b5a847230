package app.di.modules4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import viewbinding.FragmentViewBindingProperty
import app.lifecycle.PresenterField
import app.lifecycle.doOnActivityResume
import com.cydaza.rider.R
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.utils.whenResumed
import ui.error.GenericErrorFullScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenHost as WalletViewHost
import app.presentation.base.BaseFragment2
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import app.ui.utils.setThrottledClickListener
import app.ui.widgets.DividerItemDecoration
import app.imageloader.TextWrapper
import app.imageloader.hide
import app.imageloader.postVisibility
import app.imageloader.resolveDrawable
import app.imageloader.show
import loyalty4.LoyaltyAction
import app.dialogs.HorizontalAlertDialog
import app.dialogs.VerticalBottomSheetDialog
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.bottomsheet.HorizontalAlertDialogConfiguration
import theme3.CydazaTheme
import collapsing.CollapsingLayoutDelegate
import app.compose.ComposeHost
import app.binding.FragmentPaymentListBinding
import payment.list.renderers.PaymentMethodsAdapter
import payment.list.renderers.PaymentRendererBuilder

class MyPaymentMethodsFragment : BaseFragment2(), MyPaymentMethodsView {
    override fun getLayoutResId() = R.layout.fragment_payment_list
    /**
     * View binding for the fragment_payment_list layout; every list, empty-state and snackbar
     * update below reads it, so those paths need the fragment's view to exist.
     */
    val binding by FragmentViewBindingProperty(this, FragmentPaymentListBinding::bind)
    /**
     * Set in onAttach by casting the host context, as are the next two fields, so the host
     * activity must implement CollapsingLayoutDelegate, ComposeHost and WalletViewHost, or
     * onAttach throws ClassCastException.
     */
    private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate
    private lateinit var errorViewDelegate: ComposeHost
    private lateinit var walletViewDelegate: WalletViewHost
    /**
     * Last mode passed to setViewState and returned by getViewState; it starts as GETTING until
     * the presenter sets one.
     */
    private var currentState: PaymentMethodsMode = PaymentMethodsMode.GETTING

    /**
     * Assigned in onAttach from findPresenter; the listeners below read it at click time, so a
     * call before attach would throw UninitializedPropertyAccessException.
     */
    @PresenterField
    lateinit var presenter: MyPaymentMethodsPresenter
    /**
     * Saving-money dialog state pushed by setOperationState; null renders no dialog, the same as a
     * state whose show flag is false.
     */
    private val stateFlow = MutableStateFlow<SavingMoneyDialogState?>(null)
    /**
     * Read-only view of stateFlow, collected by SavingDialogContent, so composition can observe
     * the state but never write it.
     */
    private val dialogStateFlow: StateFlow<SavingMoneyDialogState?> = stateFlow.asStateFlow()
    /**
     * Row callbacks from the adapter's renderers, each forwarded to the presenter.
     */
    private val paymentMethodsInteractionListener = object : PaymentRendererBuilder.PaymentMethodsInteractionListener {
        // Asks the presenter for the expired-method alert, then hides both wallet buttons; `also`
        // keeps the presenter call's result as the return value.
        override fun onAddPaymentClicked() = presenter.showExpiredPaymentMethodAlert().also { setWalletOptionVisible(false) }
        override fun navigateToAlliances(alliancesNavTarget: LoyaltyAction) = presenter.onAlliancesClicked(alliancesNavTarget)

        override fun onPaymentMethodSelected(paymentMethod: PaymentMethodUiState.PaymentMethod) =
            presenter.onPaymentMethodClicked(paymentMethod)

        // A delete tap does not delete here; it goes to presenter.openPaymentMethodDetails, and
        // the actual deletion runs only from the confirm action built in
        // navigateToPaymentMethodDetails.
        override fun onPaymentMethodDeleted(paymentMethod: PaymentMethodUiState.PaymentMethod) =
            presenter.openPaymentMethodDetails(paymentMethod)
    }
    /**
     * Built once with the fragment instance, so the same adapter and its items are reused whenever
     * the view is recreated.
     */
    private val adapter = PaymentMethodsAdapter(
        PaymentRendererBuilder(paymentMethodsInteractionListener)
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hard cast; a presenter of another type makes attach throw.
        presenter = findPresenter() as MyPaymentMethodsPresenter
        collapsingLayoutDelegate = context as CollapsingLayoutDelegate
        errorViewDelegate = context as ComposeHost
        walletViewDelegate = context as WalletViewHost
    }

    /**
     * The presenter decides what back does; it can answer through showExitDialog or goBack.
     */
    override fun onBackPressed() = presenter.maybeShowExitDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachPresenter()
    }

    /**
     * Configures the collapsing layout before the base attach runs, so its title, disabled menu
     * item and menu listener are in place first; the listener can use presenter because onAttach
     * already set it.
     */
    override fun attachPresenter() {
        setupCollapsingLayout()
        super.attachPresenter()
    }

    /**
     * Order here is list, then compose views, then wallet button listeners.
     */
    override fun onPostViewCreated() {
        super.onPostViewCreated()
        setupRecyclerView()
        setupComposedViews()
        bindWalletListeners()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            // With nested scrolling off, the list does not dispatch nested scroll events to its
            // parents.
            isNestedScrollingEnabled = false
            setAdapter(this@MyPaymentMethodsFragment.adapter)
        }
    }

    private fun setupComposedViews() {
        // The error view is a ComposeView owned by the host activity, not this fragment's binding;
        // clearPaymentMethods and retryTapped toggle its visibility.
        errorViewDelegate.getComposeView().apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // merely when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { composeErrorView(this) }
        }
        binding.savingMoneyDialog.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { composeSavingDialog(this) }
        }
    }

    @Composable
    private fun composeSavingDialog(view: ComposeView) {
        // Night mode comes from the dark_theme_enabled boolean resource, not from the system
        // setting read at runtime.
        val isNight = view.resources.getBoolean(R.bool.dark_theme_enabled)
        CydazaTheme(nightMode = isNight) {
            SavingDialogContent()
        }
    }

    @Composable
    private fun SavingDialogContent() {
        val state =
            dialogStateFlow.collectAsStateWithLifecycle()
        // Only a non-null state with show == true shows the dialog; e.g. null or show = false
        // renders nothing.
        val dialogShow = state.value?.show == true
        if (dialogShow) {
            // The dialog's button goes to onCloseAlliances, while dismissing the dialog goes to
            // onAlliancesNavigationFinished.
            SavingMoneyDialogScreen(
                onButtonDismissed = presenter::onCloseAlliances,
                onDialogDismissed = presenter::onAlliancesNavigationFinished
            )
        }
    }

    @Composable
    private fun composeErrorView(view: ComposeView) {
        val isNight = view.resources.getBoolean(R.bool.dark_theme_enabled)
        CydazaTheme(nightMode = isNight) {
            ErrorViewContent()
        }
    }

    @Composable
    private fun ErrorViewContent() {
        GenericErrorFullScreen(
            subtitle = stringResource(R.string.generic_error_retry_message),
            actionText = stringResource(R.string.generic_error_retry_button),
            onAction = ::retryTapped,
        )
    }

    /**
     * Shows the error view and hides the list; the adapter's items are left untouched.
     */
    override fun clearPaymentMethods() {
        errorViewDelegate.getComposeView().show()
        binding.recyclerView.hide()
    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethodUiState>) {
        // Returns silently when the view is gone or the lifecycle is DESTROYED, because the
        // binding calls below need a live view; showLoadingState goes through this same guard.
        if (view != null && lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding.paymentsEmpty.hide()
            // Removing index 0 before adding keeps at most one divider decoration; without it each
            // call would stack another divider.
            if (binding.recyclerView.itemDecorationCount > 0) {
                binding.recyclerView.removeItemDecorationAt(0)
            }
            val drawable = binding.recyclerView.context.resolveDrawable(R.drawable.item_decorator)
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    divider = drawable,
                    excludeLast = paymentMethods.any {
                        it is PaymentMethodUiState.AlliesDiscountBanner
                    }
                )
            )
            binding.recyclerView.show()
            updateAdapter(paymentMethods)
            // Re-enables the menu item that setupCollapsingLayout and hideLayoutActions disable.
            showLayoutActions()
        }
    }

    override fun showUpdatePaymentError(message: String?) {
        // A null message falls back to the update-error string resource; a non-null message is
        // shown as is.
        message?.let { showErrorSnackbar(TextWrapper(it)) }
            ?: showErrorSnackbar(TextWrapper(R.string.payments_error_update_message))
    }

    override fun showDeletePaymentError(message: String?) {
        message?.let { showErrorSnackbar(TextWrapper(it)) }
            ?: showErrorSnackbar(TextWrapper(R.string.error_generic_message_short))
    }

    override fun setWalletOptionVisible(isVisible: Boolean) {
        // Both wallet buttons always change visibility together.
        walletViewDelegate.showWalletMovementsButton.postVisibility(isVisible)
        walletViewDelegate.addAmountToWalletButton.postVisibility(isVisible)
    }

    override fun showPaymentMethodSelecting(paymentMethod: PaymentMethodUiState.PaymentMethod) {
        // While a method is being selected the menu item is disabled; updatePaymentMethod enables
        // it again.
        adapter.selectMethod(paymentMethod)
        hideLayoutActions()
    }

    override fun updatePaymentMethod(paymentMethod: PaymentMethodUiState.PaymentMethod?) {
        // A null method is passed straight to the adapter.
        adapter.updateMethodState(paymentMethod)
        showLayoutActions()
    }

    override fun hideDeleteLoading() {
        // Despite its name, this only shows the delete-success snackbar; no loading view is
        // touched here.
        showSuccessSnackbar(TextWrapper(R.string.payments_delete_payment_method_success))
    }

    override fun showExitDialog(
        onPositiveButtonTapped: () -> Unit,
        onNegativeButtonTapped: () -> Unit,
        onDialogCancelled: () -> Unit
    ) {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.whenResumed {
                activity.runOnUiThread {
                    // The three callbacks come from the presenter, so the dialog's outcome is
                    // handled there, not here.
                    HorizontalAlertDialog.newInstance(
                        HorizontalAlertDialogConfiguration(
                            titleText = TextWrapper(R.string.payment_method_no_selected_alert_title),
                            descriptionText = TextWrapper(R.string.payment_method_no_selected_alert_subtitle),
                            acceptButtonText = TextWrapper(R.string.payment_method_no_selected_alert_confirm),
                            cancelButtonText = TextWrapper(R.string.payment_method_no_selected_alert_cancel),
                            onCancel = onDialogCancelled,
                            onPositive = onPositiveButtonTapped,
                            onNegative = onNegativeButtonTapped
                        )
                    ).show(activity.supportFragmentManager, HorizontalAlertDialog::class.java.name)
                }
            }
        }
    }

    /**
     * Hard cast; this throws ClassCastException if the fragment is hosted by any activity other
     * than PaymentActivity.
     */
    override fun goBack() = (activity as PaymentActivity).onBackPressed()

    override fun getViewState(): PaymentMethodsMode? = currentState

    override fun setViewState(value: PaymentMethodsMode) {
        // Stored before reacting, so getViewState reflects the mode even for SELECTING,
        // ORDER_CHECKOUT and DELETING, which change nothing on screen here.
        currentState = value
        when (value) {
            PaymentMethodsMode.SELECTING -> Unit
            PaymentMethodsMode.ORDER_CHECKOUT -> Unit
            PaymentMethodsMode.SELECTABLE -> showSelectableState()
            PaymentMethodsMode.EDITABLE -> showReadyState()
            PaymentMethodsMode.DELETING -> Unit
            PaymentMethodsMode.GETTING -> showLoadingState()
        }
    }

    override fun navigateToPaymentMethodDetails(paymentMethod: PaymentMethodUiState.PaymentMethod) {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.whenResumed {
                activity.runOnUiThread {
                    // The cancel action has no click handler; only the destructive confirm action
                    // calls presenter.deletePaymentMethod with the captured method.
                    VerticalBottomSheetDialog(
                        BottomSheetDialogConfiguration(
                            getString(R.string.payments_remove_payment_method_title),
                            getString(R.string.payment_method_delete_alert_subtitle),
                            null,
                            actions = listOf(
                                BottomSheetDynamicOptionItem(
                                    text = getString(R.string.payments_remove_payment_method_cancel),
                                    style = ActionStyle.TERTIARY
                                ),
                                BottomSheetDynamicOptionItem(
                                    text = getString(R.string.payments_remove_payment_method_confirm),
                                    style = ActionStyle.DESTRUCTIVE,
                                    onClicked = {
                                        presenter.deletePaymentMethod(paymentMethod)
                                    },
                                ),
                            ),
                            dialogCancellable = true,
                        ),
                    ).show(activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun setOperationState(savingMoneyDialogState: SavingMoneyDialogState?) {
        // StateFlow skips values equal to the current one, so setting an equal state twice does
        // not recompose the dialog.
        stateFlow.value = savingMoneyDialogState
    }

    override fun showExpiredPaymentMethodAlert() {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.whenResumed {
                activity.runOnUiThread {
                    // Single-button alert with no callbacks, so closing it reports nothing back to
                    // the presenter.
                    HorizontalAlertDialog.newInstance(
                        HorizontalAlertDialogConfiguration(
                            titleText = TextWrapper(R.string.expired_card_alert_title),
                            descriptionText = TextWrapper(R.string.expired_card_alert_subtitle),
                            acceptButtonText = TextWrapper(R.string.expired_card_alert_button)
                        )
                    ).show(activity.supportFragmentManager, HorizontalAlertDialog::class.java.name)
                }
            }
        }
    }

    fun showLoadingState() {
        // Loading is drawn as two Separator rows through showPaymentMethods, so it also hides
        // paymentsEmpty and re-enables the menu item.
        showPaymentMethods(listOf(PaymentMethodUiState.Separator, PaymentMethodUiState.Separator))
    }

    fun updateAdapter(items: List<PaymentMethodUiState>) {
        // Replaces the adapter's whole item list on each render.
        adapter.items = items
    }

    fun hideLayoutActions() = collapsingLayoutDelegate.collapsingLayout.disableMenuItem()

    fun showLayoutActions() = collapsingLayoutDelegate.collapsingLayout.enableMenuItem()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request codes 22 and 23 with RESULT_OK trigger a presenter call, wrapped in
        // doOnActivityResume; any other code or result is ignored.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            requireActivity().doOnActivityResume { presenter.onManageClick() }
        } else if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            requireActivity().doOnActivityResume { presenter.navigateToWallet() }
        }
    }

    private fun setupCollapsingLayout() {
        collapsingLayoutDelegate.collapsingLayout
            .also { collapsingView ->
                collapsingView.collapse()

                collapsingView.setTitle(R.string.payments_list_title)
                collapsingView.setSubtitle(R.string.payments_list_subtitle)
                collapsingView.showSeparator()
                collapsingView.updateMenu(title = collapsingView.resources.getString(R.string.labels_edit))
                // The menu starts disabled and is first enabled when showPaymentMethods renders a
                // list.
                collapsingView.disableMenuItem()
                // Menu taps only toggle edit mode; the menu title is switched by showReadyState
                // and showSelectableState.
                collapsingView.setMenuListener { presenter.toggleEditMode() }
                collapsingView.setNavigationIcon(R.drawable.ic_back)
            }
    }

    fun showReadyState() {
        // In EDITABLE mode the menu reads "ready" and any row selection is cleared.
        collapsingLayoutDelegate.collapsingLayout.updateMenu(title = resources.getString(R.string.ready))
        adapter.clearSelectionState()
    }

    fun showSelectableState() {
        collapsingLayoutDelegate.collapsingLayout.updateMenu(title = resources.getString(R.string.labels_edit))
        // Back in SELECTABLE mode the menu reads "edit" and the adapter refreshes its row states.
        adapter.refreshStates()
    }

    fun showErrorSnackbar(text: TextWrapper) {
        SnackbarHost.show(binding.rootView, SnackbarMessage(text, SnackbarType.ERROR))
    }

    fun showSuccessSnackbar(text: TextWrapper) {
        SnackbarHost.show(binding.rootView, SnackbarMessage(text, SnackbarType.SUCCESS))
    }

    fun bindWalletListeners() {
        // Each wallet button notifies the presenter and then hides both buttons; the throttled
        // listener limits repeated taps.
        walletViewDelegate.showWalletMovementsButton.setThrottledClickListener {
            presenter.onWalletPaymentClicked()
            setWalletOptionVisible(false)
        }
        walletViewDelegate.addAmountToWalletButton.setThrottledClickListener {
            presenter.onWalletMethodClicked()
            setWalletOptionVisible(false)
        }
    }

    private fun retryTapped() {
        // View has been destroyed
        if (view == null) return
        // The list is shown and the error view hidden before the presenter reloads, so the next
        // showPaymentMethods or clearPaymentMethods decides what stays visible.
        binding.recyclerView.show()
        errorViewDelegate.getComposeView().hide()
        presenter.onRetryClicked()
    }
}
