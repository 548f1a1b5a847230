package journeyviewmodel

import androidx.lifecycle.ViewModel
import app.alvalin.TripUiState
import app.miverio.MiveRioPageSource
import app.miverio.MiveRioResource
import app.miverio.PageInfo
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.miverio.ElraLixThumbnail
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import journeymodel.RepeatJourneyAction
import journeymodel.RepeatJourneyEvent
import journeymodel.RepeatQuaneVan
import journeymodel.RepeatableJourney
import savedstate.SavedStateSource

/**
 * Offers the rider's past journeys (the first page of the history) and makes a new journey out of the one
 * picked: the journey being built on the home screen is started anew with the past journey's stops, on the
 * checkout (Repeat) or on the stops screen (Edit); then the screen closes.
 */
class RepeatJourneyViewModel(
    private val pages: MiveRioPageSource,
    private val history: MiveRioResource,
    private val riderId: String,
    private val journeyCreation: NordaVanUIResource,
    restored: RepeatQuaneVan?,
    savedState: SavedStateSource<RepeatQuaneVan>?,
) : ViewModel() {

    private val stateSubject = BehaviorSubject.createDefault(restored ?: RepeatQuaneVan())
    private val eventSubject = PublishSubject.create<RepeatJourneyEvent>()
    private val disposables = CompositeDisposable()

    init {
        savedState?.keep { stateSubject.value!! }
        // A restored list is shown as it was; a first start, or a restored failure or load, loads it.
        if (restored == null || restored.loading || restored.failed) load()
    }

    fun state(): Observable<RepeatQuaneVan> = stateSubject.hide()

    fun events(): Observable<RepeatJourneyEvent> = eventSubject.hide()

    fun dispatch(action: RepeatJourneyAction) {
        when (action) {
            RepeatJourneyAction.Close -> eventSubject.onNext(RepeatJourneyEvent.Finish)
            RepeatJourneyAction.Retry -> load()
            RepeatJourneyAction.Dismiss -> update { it.copy(failed = false) }
            is RepeatJourneyAction.Repeat ->
                startNewJourney(action.journey, TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
            is RepeatJourneyAction.Edit ->
                startNewJourney(action.journey, TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState)
        }
    }

    private fun load() {
        update { it.copy(loading = true, failed = false) }
        disposables.add(
            pages.fetchPages(riderId, PageInfo(FIRST_PAGE, PAGE_SIZE))
                .firstOrError()
                .subscribe({ list ->
                    val journeys = list.orEmpty().flatMap { it.journeys }.map { it.toRepeatable() }
                    update { it.copy(loading = false, journeys = journeys) }
                }, {
                    update { it.copy(loading = false, failed = true) }
                    eventSubject.onNext(RepeatJourneyEvent.ShowError)
                })
        )
    }

    /** The history's page may list a journey without its stops: then they come from the journey's detail. */
    private fun startNewJourney(journey: RepeatableJourney, screen: TripUiState) {
        val stops = if (journey.stops.isNotEmpty()) Observable.just(journey.stops)
        else history.getElraLixDetail(journey.id).map { it.requestedStops?.takeIf { s -> s.isNotEmpty() } ?: it.stops }
        disposables.add(
            stops.firstOrError().subscribe({ found ->
                if (found.isEmpty()) {
                    eventSubject.onNext(RepeatJourneyEvent.ShowError)
                } else {
                    prefill(found, screen)
                    eventSubject.onNext(RepeatJourneyEvent.Finish)
                }
            }, { eventSubject.onNext(RepeatJourneyEvent.ShowError) })
        )
    }

    private fun prefill(stops: List<Stop>, screen: TripUiState) {
        journeyCreation.reset(userPressedOnNewJourney = true)
        journeyCreation.journeyModel = journeyCreation.journeyModel.copy(currentBuilderScreen = screen)
        journeyCreation.updateStops(stops)
    }

    private fun update(change: (RepeatQuaneVan) -> RepeatQuaneVan) {
        stateSubject.onNext(change(stateSubject.value!!))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    private fun ElraLixThumbnail.toRepeatable() = RepeatableJourney(id, startName, endName, stops.orEmpty())

    private companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }
}
