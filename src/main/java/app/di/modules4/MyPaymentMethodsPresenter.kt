/*
 * Drives the payment methods screen: it loads the user's payment methods, turns them into list
 * items for MyPaymentMethodsView, and handles selecting, deleting, edit mode and leaving.
 * Lifecycle callbacks start a load. The result is stored in payments and checked for an expired
 * current method, then combined with an alliances navigation target before the list is shown. The
 * screen mode lives in the view and is read back through getCurrentViewState, so each handler
 * branches on what the view reports, falling back to SELECTABLE. All Rx subscriptions go into one
 * DisposeBag, which each new load disposes first and onDestroyPresenter disposes at the end.
 */
package app.di.modules4

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentNavigator
import app.analytics.payment.PaymentResult
import app.analytics.payment.PaymentView
import app.disposal.DisposeBag
import app.disposal.addTo
import app.form.FormException
import app.loyalty.navigation.LoyaltyNavigator
import app.loyalty4.AlliancesNavigationSource
import app.payment.PaymentMethodUpdateUseCase
import app.presentation.base.BasePresenter2
import app.state2.StateReader
import app.state2.StateWriter
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.cydaza.rider.domain.user.DomainUser
import logging3.loggerOf
import loyalty4.LoyaltyAction as AlliancesActionState
import payment.method.PaymentMethodStatus
import payment.method.ResourceError
import payment7.GatewayType
import payment8.PaymentMethod2
import payment8.PaymentMethodChangeRepository
import payment8.PaymentMethodDetailsRepository
import payment8.PaymentMethodFilter
import payment8.PaymentMethodsRepository
import payment8.toPaymentMethodInfo
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import viewstate.ViewStateLookup

@StabilityInferred(parameters = 0)
class MyPaymentMethodsPresenter(
    private val getPaymentMethods: PaymentMethodsRepository,
    private val getCurrentUser: CurrentUserRepository,
    private val removePaymentMethod: PaymentMethodDetailsRepository,
    private val updatePaymentMethodUseCase: PaymentMethodUpdateUseCase,
    private val paymentNavigator: PaymentNavigator,
    private val analyticsService: AnalyticsTracker,
    private val viewStateLoader: ViewStateLookup,
    private val resultStateSaver: StateWriter,
    private val resultStateLoader: StateReader,
    private val shouldShowPMExpiredAlert: PaymentMethodChangeRepository,
    private val getAlliancesNavigationTarget: AlliancesNavigationSource,
    private val alliancesNavigator: LoyaltyNavigator,
    private val threadScheduler: SchedulerProvider2
) : BasePresenter2<MyPaymentMethodsView>() {

    /**
     * Shared by every subscription here and disposed at the start of each load and on destroy, so
     * work started by selection, delete, alliances or expiry checks is disposed too when a reload
     * begins.
     */
    private val presenterDisposables = DisposeBag()
    /**
     * Last list received from the repository; emptied on a load error, so wallet clicks and the
     * exit dialog then see no methods.
     */
    private var payments: List<PaymentMethod2> = emptyList()
    /**
     * Entry point, replaced by the popped view state on attach; it picks the load filter and is
     * passed to analytics and navigation.
     */
    private var source: PaymentMethodsEvent.EntryPoint = PaymentMethodsEvent.EntryPoint.MENU
    private var productId: String? = null
    /**
     * Keeps maybeShowExitDialog from opening a second dialog; each dialog callback clears it.
     */
    private var exitDialogShown = false

    override fun onViewAttached() {
        super.onViewAttached()
        (viewStateLoader.popViewState<MyPaymentMethodsViewState>(MyPaymentMethodsView::class) as MyPaymentMethodsViewState?)?.let {
            source = it.source
            productId = it.productId
        }
        analyticsService.track(PaymentMethodsEvent.UserPaymentMethodsViewEvent(source))
        view?.let {
            // Starts in GETTING mode until onPaymentMethodsReceived or the error path switches it.
            it.setViewState(PaymentMethodsMode.GETTING)
            // Restores an operation state stored under this view's class, taken again on each
            // attach.
            it.setOperationState(resultStateLoader.takeState(MyPaymentMethodsView::class))
        }
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        // Loads on both appear and resume; a second call disposes the bag before subscribing
        // again.
        loadPaymentMethods()
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        loadPaymentMethods()
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenterDisposables.dispose()
    }

    fun onRetryClicked() {
        analyticsService.track(PaymentMethodsEvent.UserPaymentMethodsRetryTapEvent())
        view?.setViewState(PaymentMethodsMode.GETTING)
        loadPaymentMethods()
    }

    fun onPaymentMethodClicked(paymentMethod: PaymentMethodUiState.PaymentMethod) {
        // Unavailable items ignore taps in every mode; otherwise only SELECTABLE mode starts a
        // selection, so taps while loading, editing, deleting or selecting do nothing.
        if (paymentMethod.state.isUnavailable()) return
        when (getCurrentViewState()) {
            PaymentMethodsMode.SELECTING -> {}
            PaymentMethodsMode.GETTING -> {}
            PaymentMethodsMode.EDITABLE -> {}
            PaymentMethodsMode.SELECTABLE -> {
                selectPaymentMethod(paymentMethod)
            }
            PaymentMethodsMode.DELETING -> {}
            PaymentMethodsMode.ORDER_CHECKOUT -> {}
        }
    }

    private fun loadPaymentMethods(loadingPaymentMethod: PaymentMethodUiState.PaymentMethod? = null) {
        presenterDisposables.dispose()

        // Only the MENU entry point filters the list; every other source uses NONE.
        val filter = if (source == PaymentMethodsEvent.EntryPoint.MENU) {
            PaymentMethodFilter.MENU
        } else {
            PaymentMethodFilter.NONE
        }

        // doOnNext tracks each emission before onNext handles it; loadingPaymentMethod is used
        // only on the error path, to redraw the item that was being changed.
        addTo(
            getPaymentMethods.getPaymentMethods(filter).applySchedulersObservable(threadScheduler)
                .doOnNext { p -> trackPaymentMethodsLoaded(p) }
                .subscribeBy(
                    onError = { ex -> onLoadPaymentMethodsError(loadingPaymentMethod, ex) },
                    onNext = { payments -> onPaymentMethodsReceived(payments) }
                ),
            presenterDisposables
        )
    }

    private fun onPaymentMethodsReceived(payments: List<PaymentMethod2>) {
        val view = view

        // Checked before the mode is overwritten below, because DELETING is the only sign that a
        // delete is waiting for this reload.
        if (getCurrentViewState() == PaymentMethodsMode.DELETING) {
            view?.hideDeleteLoading()
        }
        // Set before handlePaymentMethods so buildItems reads SELECTABLE when it maps the list to
        // item states.
        view?.setViewState(PaymentMethodsMode.SELECTABLE)
        handlePaymentMethods(payments)
    }

    private fun onLoadPaymentMethodsError(
        loadingPaymentMethod: PaymentMethodUiState.PaymentMethod? = null,
        ex: Throwable
    ) {
        payments = emptyList()
        val view = view
        view?.clearPaymentMethods()
        // Keeps edit context but leaves transient modes: DELETING becomes EDITABLE, GETTING and
        // SELECTING become SELECTABLE, and ORDER_CHECKOUT stays.
        view?.setViewState(mapToDisplayState(getCurrentViewState()))
        // May pass null when the failed load was not tied to an item.
        view?.updatePaymentMethod(loadingPaymentMethod)
    }

    fun handlePaymentMethods(payments: List<PaymentMethod2>) {
        // The expiry check runs on the current method before the list is stored.
        val selected = findSelectedPayment(payments)
        selected?.apply(::checkExpiredPaymentMethod)
        this.payments = payments
        // An empty list leaves this screen: users with debt go to product details, others to
        // profile verification.
        if (payments.isNotEmpty()) {
            fetchAlliancesNavTarget(payments)
        } else if (shouldShowDebt()) {
            paymentNavigator.goToProductDetails(source, productId)
        } else {
            paymentNavigator.goToProfileVerification(source, productId)
        }
    }

    private fun mapToDisplayState(current: PaymentMethodsMode): PaymentMethodsMode {
        return when (current) {
            PaymentMethodsMode.SELECTING -> PaymentMethodsMode.SELECTABLE
            PaymentMethodsMode.GETTING -> PaymentMethodsMode.SELECTABLE
            PaymentMethodsMode.EDITABLE -> PaymentMethodsMode.EDITABLE
            PaymentMethodsMode.SELECTABLE -> PaymentMethodsMode.SELECTABLE
            PaymentMethodsMode.DELETING -> PaymentMethodsMode.EDITABLE
            PaymentMethodsMode.ORDER_CHECKOUT -> PaymentMethodsMode.ORDER_CHECKOUT
        }
    }

    fun onDeletePaymentMethodSuccess(
        paymentMethod: PaymentMethodUiState.PaymentMethod,
        paymentMethodChanged: PaymentMethod2
    ) {
        // The Editable(true, …) copy only reaches the view if this reload fails; on success the
        // rebuilt list replaces it.
        loadPaymentMethods(
            paymentMethod.copy(
                uiState = PaymentMethodItemState.Editable(
                    true,
                    paymentMethod.editableByUser
                )
            )
        )
    }

    fun fetchAlliancesNavTarget(payments: List<PaymentMethod2>) {
        // Any error falls back to AlliancesActionState.None, so the list is still shown, just
        // without a banner.
        addTo(
            getAlliancesNavigationTarget.execute()
                .applySchedulersSingle(threadScheduler).subscribeBy(
                    onError = { e -> onAlliancesNavTargetError(payments, e) },
                    onSuccess = { target -> onAlliancesNavTargetLoaded(payments, target) }
                ),
            presenterDisposables
        )
    }

    private fun onAlliancesNavTargetLoaded(
        payments: List<PaymentMethod2>,
        alliancesNavTarget: AlliancesActionState
    ) {
        showPaymentMethods(payments, alliancesNavTarget)
    }

    private fun onAlliancesNavTargetError(payments: List<PaymentMethod2>, e: Throwable) {
        loggerOf(this).error(e, "Error fetching alliances nav target")
        // Logs and shows the list as if no alliance target existed.
        showPaymentMethods(payments, AlliancesActionState.None)
    }

    fun showPaymentMethods(
        payments: List<PaymentMethod2>,
        alliancesNavTarget: AlliancesActionState
    ) {
        val items = buildItems(payments, alliancesNavTarget)
        // The wallet option follows the built items: visible only when the item in the Selected
        // state has the AS_WALLET gateway.
        view?.setWalletOptionVisible(hasWalletPaymentMethod(items))
        view?.showPaymentMethods(items)
    }

    private fun buildItems(
        payments: List<PaymentMethod2>, alliancesNavTarget: AlliancesActionState
    ): List<PaymentMethodUiState> {
        // Order is fixed: one item per method in the current mode, then the add item, then the
        // banner only when the target is active. Two methods with an active target give four
        // items.
        return buildList {
            addAll(
                payments.toUiStates(
                    getCurrentViewState()
                )
            )
            add(PaymentMethodUiState.AddPaymentMethodUI())
            if (alliancesNavTarget.active) {
                add(PaymentMethodUiState.AlliesDiscountBanner(alliancesNavTarget))
            }
        }
    }

    private fun hasWalletPaymentMethod(items: List<PaymentMethodUiState>): Boolean {
        val selected = items.filterIsInstance<PaymentMethodUiState.PaymentMethod>()
        // Only the first Selected item counts; no selected item gives false.
        return selected.firstOrNull { it.uiState is PaymentMethodItemState.Selected }?.gatewayType == GatewayType.AS_WALLET
    }

    fun onDeletePaymentMethodError(
        paymentMethod: PaymentMethodUiState.PaymentMethod,
        it: Throwable
    ) {
        val view = view
        // Only a ResourceError carries a message to show; any other failure shows the error with
        // null.
        if (it is ResourceError) {
            view?.showDeletePaymentError(message = it.errorMessage)
        } else {
            view?.showDeletePaymentError(message = null)
        }
        // Returns to EDITABLE and redraws the item with Editable(false, …), the counterpart of the
        // true used after a successful delete.
        view?.setViewState(PaymentMethodsMode.EDITABLE)
        view?.updatePaymentMethod(
            paymentMethod.copy(
                uiState = PaymentMethodItemState.Editable(
                    false,
                    paymentMethod.editableByUser
                )
            )
        )
    }

    private fun getCurrentViewState(): PaymentMethodsMode {
        // A detached view, or a view reporting no mode, reads as SELECTABLE.
        return view?.getViewState() ?: PaymentMethodsMode.SELECTABLE
    }


    /**
     * Tracks the banner event before navigating to the given target.
     */
    fun onAlliancesClicked(alliancesNavTarget: AlliancesActionState) {
        analyticsService.track(PaymentMethodsEvent.PartnershipsBannerView)
        alliancesNavigator.navigate(alliancesNavTarget)
    }

    fun onManageClicked() {
        paymentNavigator.showLoading()
    }

    fun onAlliancesNavigationFinished() {
        view?.setOperationState(null)
    }

    fun toggleEditMode() {
        // Only EDITABLE and SELECTABLE swap with each other; a toggle during loading, selecting,
        // deleting or checkout is ignored.
        when (getCurrentViewState()) {
            PaymentMethodsMode.SELECTING -> {}
            PaymentMethodsMode.GETTING -> {}
            PaymentMethodsMode.EDITABLE -> view?.setViewState(PaymentMethodsMode.SELECTABLE)
            PaymentMethodsMode.SELECTABLE -> view?.setViewState(PaymentMethodsMode.EDITABLE)
            PaymentMethodsMode.DELETING -> {}
            PaymentMethodsMode.ORDER_CHECKOUT -> {}
        }
    }

    private fun selectPaymentMethod(paymentMethod: PaymentMethodUiState.PaymentMethod) {
        // Read before the update so the analytics event can report the method that was current
        // beforehand.
        val selectedPaymentMethodIdBefore = getCurrentUser().currentPaymentMethodId
        val before: PaymentMethod2? = payments.firstOrNull { p -> p.id == selectedPaymentMethodIdBefore }

        val view = view
        // Shows the tapped item loading and hides the wallet option while the change is in flight;
        // the following reload sets the wallet option again.
        view?.setViewState(PaymentMethodsMode.SELECTING)
        view?.showPaymentMethodSelecting(
            paymentMethod = paymentMethod.copy(uiState = PaymentMethodItemState.Loading)
        )
        view?.setWalletOptionVisible(false)

        // Matches the tapped item to the loaded list by id to build the update request.
        val selectedPaymentMethod: PaymentMethod2? =
            payments.firstOrNull { p -> p.id == paymentMethod.id }
        val details = selectedPaymentMethod!!.toPaymentMethodInfo()

        addTo(
            updatePaymentMethodUseCase.updatePaymentMethod(details).subscribeBy(
                onError = { ex -> onUpdatePaymentMethodError(paymentMethod, ex) },
                onNext = { u -> onUpdatePaymentMethodSuccess(before, paymentMethod, u) }
            ),
            presenterDisposables
        )
    }

    private fun onUpdatePaymentMethodSuccess(
        before: PaymentMethod2?,
        paymentMethod: PaymentMethodUiState.PaymentMethod,
        u: DomainUser
    ) {
        // Records the previous gateway and state next to the new gateway; before is null when no
        // loaded method matched the old id.
        analyticsService.track(
            PaymentMethodsEvent.UserPaymentMethodsChangedEvent(
                before?.gatewayType,
                paymentMethod.gatewayType,
                before?.state
            )
        )
        // Reloads to show the new selection; the Default(true) copy only appears if that reload
        // fails.
        loadPaymentMethods(paymentMethod.copy(uiState = PaymentMethodItemState.Default(true)))
        // Stores PaymentResult.Canceled under the PaymentView key after every successful change.
        saveSelectedResult()
    }

    private fun onUpdatePaymentMethodError(paymentMethod: PaymentMethodUiState.PaymentMethod, it: Throwable) {
        // Only a FormException's message is shown; other failures pass null.
        val message: String? = if (it is FormException) {
            it.message
        } else {
            null
        }
        view?.showUpdatePaymentError(message)
        val view = view
        view?.setViewState(PaymentMethodsMode.SELECTABLE)
        // Leaves selection mode and redraws the tapped item with Default(false), the counterpart
        // of the true used after success.
        view?.updatePaymentMethod(paymentMethod.copy(uiState = PaymentMethodItemState.Default(false)))
    }


    fun deletePaymentMethod(paymentMethod: PaymentMethodUiState.PaymentMethod) {
        val view = view
        // Set first so the reload after success knows to call hideDeleteLoading.
        view?.setViewState(PaymentMethodsMode.DELETING)

        analyticsService.track(
            PaymentMethodsEvent.UserPaymentMethodsDeleteTapEvent(
                paymentMethod.gatewayType.value
            )
        )

        view?.showPaymentMethodSelecting(paymentMethod.copy(uiState = PaymentMethodItemState.Loading))
        addTo(
            removePaymentMethod.getPaymentMethodDetails(paymentMethod.id)
                .subscribeBy(
                    onError = { e -> onDeletePaymentMethodError(paymentMethod, e) },
                    onNext = { pm -> onDeletePaymentMethodSuccess(paymentMethod, pm) }
                ),
            presenterDisposables
        )
    }

    fun onManageClick() {
        paymentNavigator.showLoading()
    }

    fun navigateToWallet() {
        paymentNavigator.hideLoading()
    }

    fun saveSelectedResult() {
        resultStateSaver.putState(PaymentView::class, PaymentResult.Canceled)
    }

    fun openPaymentMethodDetails(paymentMethod: PaymentMethodUiState.PaymentMethod) {
        view?.navigateToPaymentMethodDetails(paymentMethod)
    }

    private fun checkExpiredPaymentMethod(current: PaymentMethod2) {
        // Only an expired current method is watched; each emitted true shows the alert, false does
        // nothing, and errors are only logged.
        if (isExpired(current)) {
            addTo(
                shouldShowPMExpiredAlert.observePaymentMethodChange(current.id)
                    .subscribeBy(
                        onError = { e -> loggerOf(this).error(e, "Error observing payment method change") },
                        onNext = { needShowAlert ->
                            onExpiredAlertChecked(needShowAlert)
                        }
                    ),
                presenterDisposables
            )
        }
    }

    private fun onExpiredAlertChecked(needShowAlert: Boolean) {
        if (needShowAlert) {
            view?.showExpiredPaymentMethodAlert()
        }
    }

    fun onCloseAlliances() {
        // Clears the operation state before navigating to the Loyalty target.
        view?.setOperationState(null)
        alliancesNavigator.navigate(AlliancesActionState.Loyalty)
    }


    fun showExpiredPaymentMethodAlert() {
        // Tracks the add tap and routes by debt: users with debt go to payment debt, others to
        // payment method options.
        analyticsService.track(PaymentMethodsEvent.UserPaymentMethodsAddTapEvent)

        if (shouldShowDebt()) {
            paymentNavigator.goToPaymentDebt(source, productId)
        } else {
            paymentNavigator.goToPaymentMethodOptions(source, productId)
        }
    }

    private fun shouldShowDebt(): Boolean {
        return getCurrentUser().shouldShowDebt
    }

    private fun getCurrentUser(): DomainUser {
        return getCurrentUser.getCurrentUser()
    }

    fun onDialogExitConfirmed() {
        analyticsService.track(PaymentMethodsEvent.UserPaymentMethodNotSelectedAlertTapEvent(PaymentMethodsEvent.UserPaymentMethodNotSelectedAlertTapEvent.AlertButton.EXIT))
        view?.goBack()
        // Clearing the flag after each outcome lets maybeShowExitDialog offer the dialog again
        // later.
        exitDialogShown = false
    }

    fun onDialogNegativeTapped() {
        analyticsService.track(PaymentMethodsEvent.UserPaymentMethodNotSelectedAlertTapEvent(PaymentMethodsEvent.UserPaymentMethodNotSelectedAlertTapEvent.AlertButton.CANCEL))
        exitDialogShown = false
    }

    fun onDialogDismissed() {
        exitDialogShown = false
    }

    fun onWalletMethodClicked() {
        val selected = findSelectedPayment(payments)
        // Acts only when the current method in the last loaded list uses the AS_WALLET gateway;
        // after a load error the list is empty, so the tap is ignored.
        if (selected?.gatewayType != GatewayType.AS_WALLET) return
        analyticsService.track(PaymentMethodsEvent.UserKtuRechargeTapEvent)
        onManageClicked()
    }

    fun onWalletPaymentClicked() {
        val selected = findSelectedPayment(payments)
        if (selected?.gatewayType != GatewayType.AS_WALLET) return
        analyticsService.track(PaymentMethodsEvent.UserKtuMovementsTapEvent)
        onWalletCheckClicked()
    }

    private fun onWalletCheckClicked() {
        paymentNavigator.hideLoading()
    }

    fun findSelectedPayment(payments: List<PaymentMethod2>): PaymentMethod2? {
        // First method marked current; null when none is, including for an empty list.
        return payments.firstOrNull { p -> p.isCurrent }
    }

    // Asks before leaving while there are payment methods but none valid is selected
    fun maybeShowExitDialog(): Boolean {
        val selectedPayment = findSelectedPayment(
            payments
        )
        // Trace: three methods whose current one is EXPIRED and no open dialog, so the dialog is
        // shown and true returned. A current non-expired method, an empty list or an open dialog
        // returns false. No current method at all also shows the dialog.
        if (payments.isEmpty() ||
            ((selectedPayment != null) && !isExpired(selectedPayment)) ||
            exitDialogShown
        ) {
            return false
        }
        val view = view
        view?.showExitDialog(
            ::onDialogExitConfirmed,
            ::onDialogNegativeTapped,
            ::onDialogDismissed
        )
        exitDialogShown = true
        return true
    }

    fun isExpired(payment: PaymentMethod2?): Boolean {
        // A null payment counts as not expired.
        return (payment != null) && (payment.state == PaymentMethodStatus.EXPIRED)
    }

    private fun trackPaymentMethodsLoaded(payments: List<PaymentMethod2>) {
        val selectedPlan: PaymentMethod2? = findSelectedPayment(payments)
        val paymentsLoadedNumber = payments.size
        // Null variants become empty strings so the list keeps one entry per method; three methods
        // give a count of 3 and three variants.
        val variants = payments.map { method -> method.variant ?: "" }
        analyticsService.track(
            PaymentMethodsEvent.UserPaymentMethodsLoadedEvent(
                paymentsLoadedNumber,
                variants,
                selectedPlan?.state?.value,
                selectedPlan?.variant
            )
        )
    }


}
