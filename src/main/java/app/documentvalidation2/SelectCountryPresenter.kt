/*
 * Runs the country selection screen. It loads the countries supported for the document type from
 * the view state, tracks which country is selected, and navigates on continue or back. The list is
 * kept here, so a re-attached view gets the cached list, and a load starts only while the list is
 * empty.
 */
package app.documentvalidation2

import analytics2.AnalyticsService2
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import io.reactivex.rxkotlin.subscribeBy as subscribeTo
import viewstate.ViewStateLookup
import com.google.gson.Gson
import document.SupportedDocumentsSource
import fenrevik.TordaTroNavigator
import identity.documents.SupportedDocumentCountry
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SelectCountryPresenter(
    private val getDocumentsSupportedUseCase: SupportedDocumentsSource,
    val viewStateLoader: ViewStateLookup,
    private val tordaTroNavigator: TordaTroNavigator,
    private val analyticsService: AnalyticsService2
) : BasePresenter2<SelectCountryView>() {

    val viewState by ViewStateDelegate(this)

    /**
     * Resolved on first use rather than at construction; loadCountries first reads documentType
     * from onViewAttached, once a view is attached to restore state from.
     */
    private val documentType by lazy { viewState.documentType }
    private val profile by lazy { viewState.profile }
    private var supportedCountries: List<SupportedDocumentCountry> = emptyList()

    override fun onViewAttached() {
        super.onViewAttached()

        // On the first attach this list is empty, and the loading placeholders follow.
        view?.showCountries(supportedCountries)

        if (supportedCountries.isEmpty()) {
            loadCountries()
        }
    }

    fun loadCountries() {
        // showContent clears any error state first, so a retry looks like a fresh load.
        view?.showContent()
        view?.showLoading(buildLoadingItems())
        // The subscription is added to disposables. A result goes to whatever view is attached
        // when it arrives, or to none.
        getDocumentsSupportedUseCase.fetchSupportedDocuments(documentType.rawValue)
            .subscribeTo(
                onError = ::onLoadError,
                onSuccess = ::onCountriesLoaded
            )
            .addTo(disposables)
    }

    /**
     * Repeats the single LoadingItem instance, so DEFAULT_ITEM_COUNT of 10 gives ten placeholder
     * rows.
     */
    fun buildLoadingItems(): List<SelectCountryItem.LoadingItem> =
        List(DEFAULT_ITEM_COUNT) { SelectCountryItem.LoadingItem }

    fun onBackPressed() {
        analyticsService.track(DocumentValidationEvent.BackButtonTapEvent)
        tordaTroNavigator.goBack()
    }

    fun onContinueSelected() {
        // Continue does nothing until a country is selected.
        val selected = supportedCountries.find { it.isSelected } ?: return
        analyticsService.track(
            DocumentValidationEvent.CountryListContinueTapEvent(documentType.rawValue, selected.code)
        )
        // With more than one document the user goes on to choose one; otherwise the only document
        // goes straight to onboarding.
        if (selected.documents.size > 1) {
            tordaTroNavigator.openCountryDocuments(
                selected.code,
                documentType,
                profile,
                selected.documents
            )
        } else {
            tordaTroNavigator.goToOnBoarding(
                profile,
                documentType,
                selected.code,
                selected.documents.first()
            )
        }
    }

    fun selectCountry(country: SupportedDocumentCountry) {
        // Each country whose code matches is marked selected and every other country is cleared,
        // so picking X after Y leaves only X selected. The copies replace the old entries.
        supportedCountries = supportedCountries.map { supportedDocumentCountry ->
            if (country.code == supportedDocumentCountry.code) {
                supportedDocumentCountry.copy(isSelected = true)
            } else {
                supportedDocumentCountry.copy(isSelected = false)
            }
        }

        view?.updateCountries(supportedCountries)
    }

    fun onRetry() {
        loadCountries()
    }

    private fun onCountriesLoaded(supportedList: List<SupportedDocumentCountry>) {
        supportedCountries = supportedList
        view?.showCountries(supportedCountries)
        // Scrolls to a country that arrives already selected; indexOfFirst gives -1 when there is
        // none.
        view?.scrollToPosition(supportedCountries.indexOfFirst { it.isSelected })
    }

    private fun onLoadError(error: Throwable) {
        view?.showError()
        analyticsService.track(DocumentValidationEvent.CountryListLoadFailEvent)
    }

    companion object {
        private const val DEFAULT_ITEM_COUNT = 10
    }

    /**
     * Resolves the view state on the first get or set, keeps it, and registers it with the view so
     * it can be saved.
     */
    private class ViewStateDelegate(
        private val parent: SelectCountryPresenter
    ) : ReadWriteProperty<Any?, SelectCountryViewState> {

        private lateinit var value: SelectCountryViewState

        override operator fun getValue(thisRef: Any?, property: KProperty<*>): SelectCountryViewState {
            loadValue(property)
            return value
        }

        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: SelectCountryViewState) {
            loadValue(property)
            // loadValue runs first, so the provider is registered even when the first access is a
            // set.
            this.value = value
        }

        // Restores the state saved by the view, otherwise takes the one handed over by the loader
        private fun loadValue(property: KProperty<*>) {
            if (!this::value.isInitialized) {
                // The key joins the view interface's full name and the property name, ending in
                // ".viewState" for this presenter.
                val stateKey = "${SelectCountryView::class.java.name}.${property.name}"

                val savedState = parent.view?.getState2(stateKey)

                // Saved JSON takes priority over the loader, and !! throws if the loader returns
                // null.
                value = savedState?.let { Gson().fromJson(savedState, SelectCountryViewState::class.java) }
                    ?: parent.viewStateLoader.popViewState<SelectCountryViewState>(SelectCountryView::class)!! as SelectCountryViewState

                // The provider reads the field each time it is called, so a value set later is the
                // one handed to the view.
                parent.view?.putStateProvider(stateKey) { value }
            }
        }
    }
}
