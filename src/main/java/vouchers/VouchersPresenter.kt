/*
 * Decides what the vouchers screen shows when its view attaches, based on a pending app-link view
 * state, and claims a voucher automatically when that state asks for it. A PROMOTIONS link with a
 * non-blank code either starts a claim or hands the code to the list screen; anything else just
 * opens the list. Each claim result is tracked and the list is opened. After a success, a wallet
 * result is stored and the navigator goes back. After a failure, the add screen opens prefilled
 * for a retry. The presenter also routes help and partnership taps.
 */
package vouchers

import analytics2.AnalyticsTracker
import applink.AppLinkDestination
import applink.AppLinkViewState
import app.disposal.ignore
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.loyalty.navigation.LoyaltyNavigator
import app.presentation.base.BasePresenter2
import app.presentation.navigation.UrlNavigator
import app.state2.StateWriter
import app.util.isNotNull
import app.util.isNotNullOrBlank
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import com.cydaza.rider.data.discounts.DiscountException
import discounts.DiscountCodeSource
import help.HelpEvent
import help.HelpSource
import loyalty4.LoyaltyAction
import io.reactivex.rxkotlin.subscribeBy as d
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import vouchers.add.VouchersAddState
import vouchers.add.VouchersAddView
import vouchers.add.WalletSource
import vouchers2.VouchersListView
import vouchers2.VouchersListViewState

class VouchersPresenter(
    private val navigator: VouchersNavigator,
    private val viewStateLoader: ViewStateLookup,
    private val viewStateSaver: ViewStateSink,
    private val claimVoucherUseCase: DiscountCodeSource,
    private val resultStateSaver: StateWriter,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val webNavigator: UrlNavigator,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
    private val alliancesNavigator: LoyaltyNavigator
) : BasePresenter2<VouchersView>() {

    override fun onViewAttached() {
        val viewState =
            viewStateLoader.popViewState<AppLinkViewState.AppLinkDestinationViewState>(VouchersView::class)
        val data =
            viewState?.let { if (it.destination == AppLinkDestination.PROMOTIONS && it.data.isNotNull()) it.data as VouchersViewState else null }
        val code =
            data?.let { if (it.code.isNotNullOrBlank()) it.code else null }
        val isAutoclaim = data?.autoclaim ?: false
        // With autoclaim, the code is claimed at once. Otherwise the code is saved for
        // VouchersListView to prefill, and the list opens.
        code?.let {
            if (isAutoclaim) {
                analyticsService.track(VoucherAnalyticsEvent.AutoclaimCodeEvent())
                claimVoucher(it)
            } else {
                viewStateSaver.saveViewState(VouchersListView::class, VouchersListViewState(promoCode = it))
                navigator.openVouchersList()
            }
        } ?: navigator.openVouchersList()
    }

    private fun claimVoucher(code: String) {
        // Each claim outcome handler hides this loading indicator again.
        view?.showLoading()
        claimVoucherUseCase.redeem(code)
            .applySchedulersCompletable(threadScheduler)
            .d({ error -> handleClaimFailure(error, code) }, ::handleClaimSuccess)
            .ignore()
    }

    private fun openSuccessScreen() {
        resultStateSaver.putState(VouchersAddView::class, WalletSource.DefaultWalletSource())
        navigator.goBack()
    }

    private fun showRetry(code: String) {
        viewStateSaver.saveViewState(VouchersAddView::class, VouchersAddState(code))
        navigator.openAddVouchers()
    }

    private fun handleClaimFailure(throwable: Throwable, code: String) {
        // Prefers the discount constraint, then the exception message, then an empty string. For
        // example, a plain exception with the message "timeout" reports timeout.
        val error = (throwable as? DiscountException)?.constraint ?: throwable.message ?: ""
        analyticsService.track(VoucherAnalyticsEvent.AddCodeFailEvent(error, true))
        view?.hideLoading()
        // The list is opened first, so the add screen from showRetry stacks on top of it and can
        // be popped back to it.
        navigator.openVouchersList()
        showRetry(code)
    }

    private fun handleClaimSuccess() {
        analyticsService.track(VoucherAnalyticsEvent.AddCodeSuccessEvent(true))
        view?.hideLoading()
        navigator.openVouchersList()
        // Stores a wallet result keyed to VouchersAddView, then goes back through the navigator.
        openSuccessScreen()
    }

    fun openAlliance(alliancesNavTarget: LoyaltyAction) {
        // The banner-view event is tracked on every alliance navigation, before the navigator is
        // called.
        analyticsService.track(VoucherAnalyticsEvent.PartnershipsBannerView)
        alliancesNavigator.navigate(alliancesNavTarget)
    }

    fun openHelp() {
        analyticsService.track(HelpEvent.Tapped(HelpSource.Vouchers))
        webNavigator.openUrl(
            url = getHelpInAppUrlUseCase.buildUrl(Destination.DiscountNotApplied),
            authenticated = true
        )
    }
}
