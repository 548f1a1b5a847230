/*
 * Drives the balance history screen: it loads paged recharge history into state, opens movement
 * receipts and routes navigation. onEnter checks a view state looked up under
 * ConfirmPriceViewModel. After a recharge it shows a toast, tracks success and reloads. Otherwise
 * it loads page one only when no history is held. Receipt failures reach the view as an effect,
 * not through state.
 */
package balancehistory

import analytics2.AnalyticsTracker
import app.balance.BalanceHistoryItem
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.util.DateFormatter
import confirmprice.ConfirmPriceViewModel
import io.reactivex.rxkotlin.subscribeBy
import renvilin.ReceiptUrlRepository
import renvilin.RechargeHistoryRepository
import lazy.resettableLazy
import logging3.loggerOf
import viewstate.ViewStateLookup
import wallet2.WalletEvent
import wallet2.WalletNavigator

class BalanceHistoryViewModel(
    initialState: BalanceHistoryState,
    private val getBalanceHistoryUseCase: RechargeHistoryRepository,
    private val getBalanceMovementReceiptUseCase: ReceiptUrlRepository,
    private val analyticsService: AnalyticsTracker,
    private val ixdeNiaNavigator: WalletNavigator,
    viewStateLoader: ViewStateLookup,
) : BaseViewModel2<BalanceHistoryState, BalanceHistoryEffect>(initialState) {
    // View state handed over by another screen; reset once a recharge has been handled.
    private val viewState = resettableLazy {
        viewStateLoader.popViewState<BalanceHistoryViewState>(ConfirmPriceViewModel::class)
    }

    fun resetViewState() {
        viewState.reset()
    }

    fun navigateBack() {
        ixdeNiaNavigator.goBack()
    }

    fun onHistoryItemClicked(balanceHistoryItem: BalanceHistoryItem) {
        loadReceipt(balanceHistoryItem.orderId)
    }

    fun openRecharge() {
        ixdeNiaNavigator.navigateToRalroLor()
    }

    fun onHelpClicked() {
        analyticsService.track(WalletEvent.RechargeTapEvent)
        ixdeNiaNavigator.navigateToRecharge(state.source)
    }

    /**
     * Loading is set before the request. Success clears it inside the same copy, while failure
     * clears it through setLoading and logs the error without touching the held list.
     */
    fun loadPage(page: Int) {
        setLoading(true)

        getBalanceHistoryUseCase.getRechargeHistory(page)
            .subscribeBy(
                onError = {
                    loggerOf(this).error("Error loading balance history: $it")
                    setLoading(false)
                },
                onNext = { result ->
                    updateState {
                        // Items are appended to the held list, with a null list counting as empty.
                        // canPaginate holds while the returned page is below the page count, so
                        // page 2 of 3 allows more and page 3 of 3 stops.
                        it.copy(
                            totalBalanceFormatted = result.currentBalanceFormatted,
                            expiryDate = if (result.balanceExpiresAt.isNotEmpty()) {
                                // Reformats a timestamp ending in a literal Z to dd/MM/yy; an
                                // empty expiry skips this and stores an empty string.
                                DateFormatter.format(
                                    DateFormatter.parse(result.balanceExpiresAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                                    "dd/MM/yy"
                                )
                            } else {
                                ""
                            },
                            balanceHistory = it.balanceHistory.orEmpty() + result.movements.items,
                            isLoading = false,
                            currentPage = result.movements.page,
                            canPaginate = result.movements.page < result.movements.pages
                        )
                    }
                }
            )
            .addTo(store)
    }

    fun getViewState(): BalanceHistoryViewState? = viewState.value

    fun loadReceipt(id: String) {
        getBalanceMovementReceiptUseCase.getReceiptUrl(id).subscribeBy(
            onError = {
                emitEvent(BalanceHistoryEffect.ShowErrorLoadingReceipt)
            },
            onNext = {
                ixdeNiaNavigator.openUrl(it)
            }
        ).addTo(store)
    }

    fun onEnter() {
        analyticsService.track(WalletEvent.WalletViewEvent)

        // A recharge triggers the toast and a success event carrying the payment method, which may
        // be null.
        if (getViewState()?.recharged == true) {
            emitEvent(BalanceHistoryEffect.ShowAddedBalanceToast)
            analyticsService.track(WalletEvent.SuccessViewEvent(getViewState()?.rechargedPaymentMethod))
        }

        // Resetting before reload makes the recharge branch apply once. Without a recharge,
        // existing history is kept and page one is fetched only when the list is null or empty.
        if (getViewState()?.recharged == true) {
            resetViewState()
            reload()
        } else if (state.balanceHistory.isNullOrEmpty()) {
            loadPage(1)
        }
    }

    fun onPageRequested(page: Int) {
        loadPage(page)
    }

    fun reload() {
        // Clearing first stops loadPage from appending page one onto the old items.
        updateState {
            it.copy(balanceHistory = emptyList())
        }
        loadPage(1)
    }

    fun setLoading(loading: Boolean) {
        updateState {
            it.copy(isLoading = loading)
        }
    }
}
