/*
 * Drives the add-voucher screen. It restores a stored code when the view attaches, sends the
 * entered code to DiscountCodeSource.redeem, and reports each outcome to analytics and back to
 * VouchersAddView. A successful redeem stores a WalletSource result and navigates back, while a
 * failure shows an error message and offers help. The redeem subscription is added to disposables,
 * tying it to the presenter's lifetime.
 */
package vouchers.add

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.presentation.base.BasePresenter2
import app.presentation.navigation.UrlNavigator
import app.state2.StateWriter
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.data.discounts.DiscountException
import discounts.DiscountCodeSource
import help.HelpEvent
import help.HelpSource
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import viewstate.ViewStateLookup
import vouchers.VoucherAnalyticsEvent
import vouchers.VouchersNavigator

class VouchersAddPresenter(
    private val navigator: VouchersNavigator,
    private val claimVoucherUseCase: DiscountCodeSource,
    private val resultStateSaver: StateWriter,
    private val viewStateLoader: ViewStateLookup,
    private val resourcesProvider: StringProvider,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val webNavigator: UrlNavigator,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
) : BasePresenter2<VouchersAddView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        (viewStateLoader.popViewState<VouchersAddViewState>(VouchersAddView::class) as VouchersAddViewState?)?.let { state ->
            view?.setCode(state.code)
        }
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        view?.showHelpButton()
    }

    private fun navigateBack() {
        // The result is stored under the VouchersAddView key before leaving, so whatever reads
        // that key after goBack finds it.
        resultStateSaver.putState(VouchersAddView::class, WalletSource.DefaultWalletSource())
        navigator.goBack()
    }

    fun onHelpRequested() {
        analyticsService.track(HelpEvent.Tapped(HelpSource.Vouchers))
        val url = getHelpInAppUrlUseCase.buildUrl(Destination.DiscountsPromotions)
        webNavigator.openUrl(url = url)
    }

    fun submitCode(code: String) {
        analyticsService.track(VoucherAnalyticsEvent.AddCodeAddTapEvent())
        view?.showLoading()
        view?.clearError()
        // The Completable completes when the code is accepted and errors otherwise, with threading
        // set by applySchedulersCompletable.
        claimVoucherUseCase.redeem(code)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = ::handleClaimError,
                onComplete = ::handleClaimSuccess
            )
            .addTo(disposables)
    }

    private fun handleClaimSuccess() {
        analyticsService.track(VoucherAnalyticsEvent.AddCodeSuccessEvent())
        view?.hideKeyboard()
        navigateBack()
        view?.hideLoading()
        view?.hideAddCodeButton()
    }

    private fun handleClaimError(throwable: Throwable) {

        val isDiscountException = throwable is DiscountException
        // For analytics, a DiscountException reports its constraint and any other error reports
        // its message, or an empty string when there is none; an IOException with message
        // "timeout" is tracked as "timeout".
        val constraint =
            if (isDiscountException) (throwable as DiscountException).constraint
            else throwable.message ?: ""
        analyticsService.track(VoucherAnalyticsEvent.AddCodeFailEvent(constraint))

        // The user sees a DiscountException's own message, but any other failure shows the generic
        // short error string instead of the raw exception text.
        val message =
            if (isDiscountException) throwable.message!!
            else resourcesProvider.getString(R.string.error_generic_message_short)

        view?.showError(message)
        view?.hideLoading()
        analyticsService.track(HelpEvent.Offered(HelpSource.Vouchers))
        view?.hideHelpButton()
    }

    fun onCodeChanged(code: String) {
        view?.clearError()
        // A blank code such as "  " disables the add button, and any non-blank text enables it.
        if (code.isNullOrBlank()) view?.hideAddCodeButton()
        else view?.showAddCodeButton()
    }
}
