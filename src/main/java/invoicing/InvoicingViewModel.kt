/*
 * Loads paged invoices and receipt URLs through Rx repositories, then turns the results into state
 * updates or one-off events for the screen. Each public method first records an analytics event,
 * then either emits an event directly or starts a request whose subscription is added to store. A
 * page load sets isLoading first. On success, the new page is appended to every invoice already
 * held in the sections and regrouped by month. On failure, loading is cleared and ShowWhisperError
 * is emitted.
 */
package invoicing

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.mvi.BaseViewModel
import app.util.toDate
import app.util.toFormattedDate
import invoices.InvoicesData
import invoices.InvoicesItemData
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import scheduling.SchedulerProvider
import scheduling.applySchedulers
import userprofile.PageRepository
import userprofile.ReceiptUrlRepository
import app.workprofile.injector.WorkProfileEvent
import workprofile.invoicing.InvoicingEvent
import workprofile.invoicing.WorkProfileInvoicingState

class InvoicingViewModel(
    private val getInvoicesUseCase: PageRepository,
    private val getHelpInAppUrl: DestinationUrlBuilder,
    private val getInvoiceReceiptUseCase: ReceiptUrlRepository,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider
) : BaseViewModel<WorkProfileInvoicingState, InvoicingEvent>(WorkProfileInvoicingState()) {

    /**
     * The tap is tracked before the request starts, so it is counted even when the receipt lookup
     * fails.
     */
    fun downloadReceipt(invoice: InvoicesItemData) {
        analyticsService.track(
            WorkProfileEvent.InvoiceListInvoiceTapEvent(invoice.id)
        )
        getInvoiceReceiptUseCase.getReceiptUrl(invoice.id)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { onReceiptError(invoice, it) }
            ) { onReceiptUrl(invoice, it) }
            .addTo(store)
    }

    fun onHelpClicked() {
        analyticsService.track(
            WorkProfileEvent.InvoiceListHelpTapEvent
        )
        // The help URL is built synchronously and emitted at once; no request is made.
        val url = getHelpInAppUrl.buildUrl(Destination.RequestInvoice)
        emitEvent(InvoicingEvent.OpenHelpUrl(url))
    }

    fun onScreenLoaded() {
        analyticsService.track(WorkProfileEvent.InvoiceListViewEvent)
        // Always starts from page 1.
        loadPage(1)
    }

    /**
     * This method loads whatever page it is given; whether more pages exist is exposed to the
     * screen through canPaginate.
     */
    fun goToPage(page: Int) {
        loadPage(page)
    }

    private fun onReceiptError(invoice: InvoicesItemData, error: Throwable) {
        analyticsService.track(
            WorkProfileEvent.InvoiceListInvoiceTapErrorEvent(invoice.id)
        )
        emitEvent(InvoicingEvent.ShowWhisperError)
    }

    private fun onReceiptUrl(invoice: InvoicesItemData, url: String) {
        analyticsService.track(
            WorkProfileEvent.BillingInvoiceViewEvent(invoice.id)
        )
        emitEvent(InvoicingEvent.ReceiptUrl(url))
    }

    private fun loadPage(page: Int) {
        // The loading flag is set before the request, and the load result clears it.
        updateState(withLoading())
        getInvoicesUseCase.getPage(page)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = { onLoadError(it) }
            ) { onInvoicesLoaded(page, it) }
            .addTo(store)
    }

    private fun withLoading() = { state: WorkProfileInvoicingState ->
        state.copy(isLoading = true)
    }

    private fun onLoadError(error: Throwable) {
        loggerOf(this).error("Error loading invoices")
        // Only the loading flag is cleared, so sections and currentPage keep the values from the
        // last successful load.
        updateState { state: WorkProfileInvoicingState -> state.copy(isLoading = false) }
        emitEvent(InvoicingEvent.ShowWhisperError)
    }

    private fun onInvoicesLoaded(page: Int, data: InvoicesData) {
        updateState(mergeInvoices(data, page))
    }

    /**
     * The page count compares all held invoices with the server total. For example, 20 held plus
     * 20 new against a total of 45 gives 40 < 45, so canPaginate is true. A further page of 5
     * gives 45, which is not below 45, so paging stops. groupBy keeps the order in which keys
     * first appear and the order of items within each key. Sections and their contents therefore
     * follow the order in which invoices arrived.
     */
    private fun mergeInvoices(
        data: InvoicesData,
        page: Int
    ) = { state: WorkProfileInvoicingState ->
        val newList = state.sections.values.flatten() + data.data
        val canPaginate = newList.size < data.total
        // Sections are keyed by the invoice's month and year
        val newSections = newList.groupBy(
            keySelector = {
                it.date.toDate("yyyy-MM-dd")
                    .toFormattedDate("MMMM yyyy")
            }
        )
        state.copy(
            isLoading = false,
            currentPage = page,
            canPaginate = canPaginate,
            sections = newSections
        )
    }
}
