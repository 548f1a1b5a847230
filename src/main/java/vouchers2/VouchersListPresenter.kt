/*
 * Loads discounts together with the alliances navigation target and pushes the combined result to
 * the view as content, empty or error. On each resume it first checks for a wallet-add result to
 * show a success message, then reloads; retry from the error screen runs the same load. Saved view
 * state can put the view into a loading state or finish with a promo code before the fetch starts.
 * Load subscriptions are added to disposables.
 */
package vouchers2

import analytics2.AnalyticsTracker
import app.loyalty.navigation.LoyaltyNavigator
import app.loyalty4.AlliancesNavigationSource
import app.presentation.base.BasePresenter2
import app.state2.StateReader
import app.ui.base.UiState2
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import app.collections.immutable.toPersistentList
import app.disposal.addTo as a
import discounts.DiscountsLoader
import logging.loggerOf
import loyalty4.LoyaltyAction
import io.reactivex.rxkotlin.subscribeBy as h
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import voucheranalytics.DiscountListEvent
import voucheranalytics.DiscountSource
import vouchers.DiscountUI
import vouchers.VoucherAnalyticsEvent
import vouchers.VouchersNavigator
import vouchers.toDiscountUI
import vouchers.add.VouchersAddState as AddCodeResult
import vouchers.add.VouchersAddView
import vouchers.add.WalletSource
import io.reactivex.Single as a0_2

class VouchersListPresenter(
    private val navigator: VouchersNavigator,
    private val viewStateLoader: ViewStateLookup,
    private val viewStateSaver: ViewStateSink,
    private val resultStateLoader: StateReader,
    private val analyticsService: AnalyticsTracker,
    private val getDiscounts: DiscountsLoader,
    private val getAlliancesNavigationTarget: AlliancesNavigationSource,
    private val alliancesNavigator: LoyaltyNavigator,
    private val threadScheduler: SchedulerProvider2,
    reachability: ReachabilityStatusSource
) : BasePresenter2<VouchersListView>() {

    private fun notifyAddSuccessIfNeeded() {
        // Only a DefaultWalletSource result shows the success message; null or any other source
        // does nothing.
        val result = resultStateLoader.takeState(VouchersAddView::class) as WalletSource?
        if (result is WalletSource.DefaultWalletSource) {
            view?.showAddSuccess()
        }
    }

    fun finishWithCode(withCode: String? = null) {
        // A code is stored under the VouchersAddView key before closing; with no code nothing is
        // saved.
        withCode?.let { viewStateSaver.saveViewState(VouchersAddView::class, AddCodeResult(it)) }
        view?.hideProgress()
        navigator.close()
    }

    fun handleDiscounts(discounts: List<DiscountUI>, alliancesNavTarget: LoyaltyAction) {
        // An empty list shows the empty state, and an active target also sends the view back.
        if (discounts.isEmpty()) {
            view?.showEmptyState(alliancesNavTarget)
            if (alliancesNavTarget.active) {
                view?.goBack()
            }
        } else {
            view?.showDiscounts(DiscountsState(discounts.toPersistentList(), alliancesNavTarget))
            // LongLivedState changes no visibility in the fragment and stops applyState from
            // asking for help.
            view?.state = UiState2.LongLivedState()
            analyticsService.track(DiscountListEvent.Shown(DiscountSource.Vouchers))
            view?.showContent()
        }
    }

    fun loadDiscounts() {
        (viewStateLoader.popViewState<VouchersListViewState>(VouchersListView::class) as VouchersListViewState?)?.run {
            // A count above zero, such as 3, sets the loading state; zero or a null count leaves
            // the state unchanged.
            vouchersCount?.toInt()?.takeIf { i -> i > 0 }?.let {
                view?.state = UiState2.ShortLivedState()
            }
            // A saved promo code closes the screen, yet the fetch below still starts.
            promoCode?.let { finishWithCode(it) }
        }

        val discountsSingle = getDiscounts.execute()
            .map { discounts -> discounts.map { discount -> discount.toDiscountUI() } }
        val targetSingle = getAlliancesNavigationTarget.execute()

        // zip emits only when both loads succeed; a failure in either goes to the error callback.
        a0_2.zip(discountsSingle, targetSingle) { discounts, target ->
            discounts to target
        }
            .applySchedulersSingle(threadScheduler)
            .h(
                {
                    // IdleState makes the fragment show the full-screen error with its retry
                    // action.
                    view?.state = UiState2.IdleState()
                    loggerOf(this).error(it, "loadFromStateIfAny: error fetching discounts")
                },
                { (discounts, alliancesTarget) ->
                    handleDiscounts(discounts, alliancesTarget)
                })
            .a(disposables)
    }

    init {
        setReachabilityProvider(reachability)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Tracked on each attach of a view.
        analyticsService.track(VoucherAnalyticsEvent.VouchersViewEvent())
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        notifyAddSuccessIfNeeded()
        loadDiscounts()
    }

    fun retry() {
        loadDiscounts()
    }

    fun onCloseRequested() {
        // The close tap is tracked as AddCodeTapEvent and finishes without a code.
        analyticsService.track(VoucherAnalyticsEvent.AddCodeTapEvent())
        finishWithCode()
    }

    fun navigateToAlliances(target: LoyaltyAction) {
        analyticsService.track(VoucherAnalyticsEvent.PartnershipsBannerView)
        alliancesNavigator.navigate(target)
    }
}
