/*
 * Loads the user's company invoices page by page, groups them into month sections and exposes them
 * to the fragment as Compose state. Each load first marks the state as loading and then subscribes
 * to the use case. The result or the error then replaces the state through setState. Page 1 clears
 * the sections, while later pages add to what is already shown. Invoice taps fetch a receipt URL
 * before opening it, while help, support and link taps go straight to the navigator, each with an
 * analytics event.
 */
package app.nordania.ui

import analytics2.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.presentation.base.BasePresenter2
import com.cydaza.rider.R
import app.util.format as formatDate
import app.util.toDate as parseDate
import app.disposal.addTo
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.company3.InvoicesData
import mycompany.MyCompanyNavigator
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import app.company2.GetReceiptUrlContract
import app.company2.GetUsersPageContract

class MyCompanyNordaNiaPresenter(
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
    private val getMyCompanyInvoicesUseCase: GetUsersPageContract,
    private val getMyCompanyReceiptUseCase: GetReceiptUrlContract,
    private val companyNavigator: MyCompanyNavigator,
    private val threadScheduler: SchedulerProvider2,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder
) : BasePresenter2<NordaNiaMessageView>() {

    /**
     * Starts in the loading state, so the screen shows progress before the first request finishes.
     */
    private val state = mutableStateOf(
        NordaNiaState(
            isLoading = true,
            showError = false,
        )
    )

    fun goBack() {
        companyNavigator.goBack()
    }

    fun getState(): MutableState<NordaNiaState> = state

    fun loadPage(page: Int) {
        // Page 1 acts as a refresh and drops the existing sections, so new results are not merged
        // into old ones. Other pages keep the sections for onInvoicesLoaded to extend.
        if (page == 1) {
            setState(
                state.value.copy(
                    isLoading = true,
                    sections = mapOf(),
                    showError = false,
                )
            )
        } else {
            setState(
                state.value.copy(
                    isLoading = true,
                    showError = false,
                )
            )
        }

        val subscription = getMyCompanyInvoicesUseCase.getUsersPage(page)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(onError = { onInvoicesError(it) }, onNext = { onInvoicesLoaded(it) })

        // The subscription is added to the presenter's disposables together with the other
        // requests.
        subscription.addTo(disposables)
    }

    fun loadInvoice(invoiceId: String) {

        analyticsService.track(NordaNiaTrackingEvent.InvoiceTapEvent(invoiceId))

        // Each URL that is emitted gets opened, and a failure shows an error snackbar instead.
        val subscription = getMyCompanyReceiptUseCase.getReceiptUrl(invoiceId)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(onError = { onInvoiceError(invoiceId, it) }, onNext = { onInvoiceLoaded(invoiceId, it) })

        subscription.addTo(disposables)
    }

    fun openUrl(url: String) {
        analyticsService.track(NordaNiaTrackingEvent.MyCompanyNordaNiaNoMicroActionTap)
        companyNavigator.openUrl(url)
    }

    fun openSupport() {
        analyticsService.track(NordaNiaTrackingEvent.MyCompanyNordaNiaPreferencesTap)
        companyNavigator.navigateToCompanyDetails()
    }

    fun openHelpUrl() {
        analyticsService.track(NordaNiaTrackingEvent.MyCompanyNordaNiaHelpTap)
        val canonicalUrl = getHelpInAppUrlUseCase.buildUrl(Destination.InvoicesStatus)
        companyNavigator.openWebPage(canonicalUrl)
    }

    private fun onInvoicesLoaded(data: InvoicesData) {

        if (data.externalInvoicesUrl == null) {
            analyticsService.track(NordaNiaTrackingEvent.MyCompanyNordaNiaListLoaded)
        } else {
            analyticsService.track(NordaNiaTrackingEvent.MyCompanyNordaNiaNoMicroView)
        }

        // The invoices already shown are flattened back into one list, and the new page is
        // appended to it. A missing page adds nothing.
        val currentInvoices = state.value.sections.values.flatten()
        val updatedInvoices = currentInvoices
            .plus(data.internalInvoices?.data.orEmpty())

        // currentPage follows the page number the response reports, and is 1 when there is no
        // internal page.
        val invoiceDate = data.internalInvoices?.page ?: 1
        val totalInvoices = data.internalInvoices?.total ?: 0
        // For example, 20 invoices held out of a total of 45 allows another page. 45 of 45 stops
        // paging, and so does a missing page, because its total defaults to 0.
        val canPaginate = updatedInvoices.size < totalInvoices
        val externalUrl = data.externalInvoicesUrl

        // Sections keyed by the month of each invoice date
        val sortedKeys = updatedInvoices
            .groupBy { it.date.parseDate("yyyy-MM-dd").formatDate("MMMM yyyy") }

        // groupBy keeps the months in the order they first appear in the combined list. The year
        // in each label keeps the same month of different years apart. The new map replaces the
        // previous sections.
        setState(
            state.value.copy(
                isLoading = false,
                showError = false,
                sections = sortedKeys,
                canPaginate = canPaginate,
                currentPage = invoiceDate,
                externalInvoicesUrl = externalUrl,
            )
        )
    }

    private fun onInvoicesError(throwable: Throwable) {
        // An error only changes the flags and keeps the loaded sections, so a failed later page
        // still leaves the earlier pages on screen.
        setState(
            state.value.copy(
                isLoading = false,
                showError = true,
            )
        )
    }

    private fun onInvoiceLoaded(invoiceId: String, url: String) {
        analyticsService.track(NordaNiaTrackingEvent.InvoiceViewEvent(invoiceId))
        companyNavigator.openUrl(url)
    }

    private fun onInvoiceError(invoiceId: String, throwable: Throwable) {
        analyticsService.track(NordaNiaTrackingEvent.InvoiceErrorEvent(invoiceId))
        // When no view is attached, the message is skipped.
        view?.showMessage(resourcesProvider.getString(R.string.work_profile_invoice_whisper_error))
    }

    fun setState(value: NordaNiaState) {
        // Assigning a new value is what recomposes every composable that reads state.value.
        this.state.value = value
    }
}
