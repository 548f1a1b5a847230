/*
 * Drives the label search screen. On attach it sets up the view from the funnel's current label
 * and progress, and on each resume it subscribes to the view's query stream. Each query goes, by
 * the label's search type, to nothing, to a local LabelOptionSearcher over the label's options, or
 * to the remote GarneViaSearch. Each emitted Either is drawn as a state (Left) or as results
 * (Right). Selecting an option stores it on the label, and selection, close and back run their
 * funnel or navigation step only after the view hides the keyboard.
 */
package garnevia.search.view

import app.disposal.addTo
import app.presentation.base.BasePresenter2
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.domain.estimate.JourneyOptionLabelSearchType
import com.cydaza.rider.presentation.zensaro.JourneyFunnel
import com.cydaza.rider.presentation.zensaro.ZensaRoNavigator
import com.cydaza.rider.presentation.zensaro.ZensaRoResult
import com.cydaza.rider.presentation.zensaro.Progress2
import either.Either
import io.reactivex.Observable
import journey.labels.GarneViaSearch
import journey.labels.SearchLabelsResult
import journey.labels.SearchLabelsState

class GarneViaSearchPresenter(
    private val searchLabels: GarneViaSearch,
    private val zensaRoNavigator: ZensaRoNavigator,
    private val funnel: JourneyFunnel
) : BasePresenter2<ZensaRoView>() {

    /**
     * Built on first use from whichever label the funnel holds then; later label changes do not
     * rebuild it.
     */
    val localSearcher: LabelOptionSearcher by lazy {
        createLocalSearcher()
    }

    override fun onViewAttached() {
        super.onViewAttached()

        when (getJourneyOptionLabelSearch().getSearchType()) {
            is JourneyOptionLabelSearchType.Disabled -> {
                view?.showSearchBox()
            }
            is JourneyOptionLabelSearchType.Local -> {
                view?.hideSearchBox()
            }
            is JourneyOptionLabelSearchType.Remote -> {
                view?.hideSearchBox()
            }
        }

        view?.showLabel(getJourneyOptionLabelSearch())
        // The breadcrumb step is skipped when the funnel reports no progress.
        funnel.currentProgress()?.let {
            showBreadcrumb(it)
        }
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        subscribeToSearch()
    }

    private fun createLocalSearcher(): LabelOptionSearcher {
        return LabelOptionSearcher(getJourneyOptionLabelSearch().getOptions())
    }

    fun showBreadcrumb(breadcrumb: Progress2) {
        when {
            // A one-step funnel has no steps to show, so the toolbar is collapsed instead.
            breadcrumb.total == 1 -> view?.collapseToolbar()
            else -> view?.showBreadcrumb(breadcrumb)
        }
    }

    private fun trackFunnelDismissed() {
        funnel.previous()
    }

    private fun navigateBack() {
        zensaRoNavigator.goBackWithResult(ZensaRoResult.Cancel)
    }

    private fun trackFunnelCompleted() {
        funnel.next()
    }

    fun search(query: Observable<String>): Observable<Either<SearchLabelsState, SearchLabelsResult>> {
        return when (val searchType = getJourneyOptionLabelSearch().getSearchType()) {
            is JourneyOptionLabelSearchType.Disabled -> {
                // Completes at once without emitting, so handleSearchResult is never called and
                // the view keeps its attach-time state.
                Observable.empty()
            }
            is JourneyOptionLabelSearchType.Local -> {
                localSearcher.searchResults(query)
            }
            is JourneyOptionLabelSearchType.Remote -> searchLabels.search(
                query, searchType.configuration
            )
        }
    }

    // Search errors are deliberately ignored
    private fun ignoreError(it: Throwable) {}

    private fun handleSearchResult(it: Either<SearchLabelsState, SearchLabelsResult>) {
        when (it) {
            is Either.Left -> renderState(it.getValue())
            is Either.Right -> {
                // An empty result list falls back to showing the query instead: for example, query
                // "abc" with no matches calls showSearchQuery("abc").
                if (it.getValue().results.isNotEmpty()) {
                    view?.showSearchResults(it.getValue().results)
                } else {
                    view?.showSearchQuery(it.getValue().query)
                }
            }
        }
    }

    fun getJourneyOptionLabelSearch(): JourneyOptionLabel {
        // Throws NullPointerException when the funnel has no current label, so every caller needs
        // one to be set.
        return funnel.currentLabel()!!
    }

    private fun renderState(state: SearchLabelsState) {
        when (state) {
            is SearchLabelsState.Empty -> view?.showLabel(getJourneyOptionLabelSearch())
            is SearchLabelsState.Timeout2 -> view?.showEmptyResults()
            is SearchLabelsState.Error -> view?.showCreateOption()
        }
    }

    fun onCloseRequested() {
        view?.hideKeyboard {
            trackFunnelDismissed()
        }
    }

    fun onBackRequested() {
        view?.hideKeyboard {
            navigateBack()
        }
    }

    fun onItemSelected(option: GarneViaItem.JourneyOptionItem, position: Int) {
        // Stored before the keyboard hides, so the label already holds the choice when
        // funnel.next() runs.
        getJourneyOptionLabelSearch().setSelectedOption(option.option)

        view?.hideKeyboard {
            trackFunnelCompleted()
        }
    }

    fun showOptionDetails(garneViaUI: GarneViaItem.JourneyOptionItem, position: Int) {
        view?.showMoreInfo(garneViaUI)
    }

    fun subscribeToSearch() {
        // With no attached view, nothing is subscribed. Otherwise each resume adds a new
        // subscription to disposables.
        val query = view?.getSearchQueries() ?: return
        search(query).subscribeBy(
            onError = ::ignoreError,
            onNext = ::handleSearchResult
        ).addTo(disposables)
    }
}
