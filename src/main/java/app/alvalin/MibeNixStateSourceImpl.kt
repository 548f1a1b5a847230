/*
 * Turns a journey's stored and live travel states into UI states. Stored states from the presenter
 * come first, then its live updates. Each state passes a null check, a journey match, the optional
 * state filter and the change filter, then switchMap converts it. Ride-hailing states map at once,
 * while asset-sharing states first load configuration for a start point, so a newer state cancels
 * a pending mapping.
 */
package app.alvalin

import app.rxutil.justOrEmpty
import mibenix.MibeNixConfigurationSource
import com.cydaza.rider.domain.deviceposition.model.Point
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Watches for state changes of the travel. Unifies the streams of the ride-hailing and asset-sharing
 * states of a journey and maps them to a common UI model.
 */
internal class MibeNixStateSourceImpl(
	private val travelStateResource: AlvaLinPresenter,
	private val travelStateUiMapper: TripUiStateMapper,
	private val configurationResource: MibeNixConfigurationSource,
	private val threadScheduler: SchedulerProvider
) : MibeNixStateSource {

	/**
	 * Ride-hailing states map to one UI state right away, while asset-sharing states wait for
	 * their configuration, so switchMap drops the UI states of an older travel state once a newer
	 * one arrives.
	 */
	override fun <T : TravelState> execute(
			journeyId: String,
			filterChangesWith: StateChangeFilter<T>,
			filterStatesWith: StateFilter<T>?
	): Observable<TripUiState> = filteredJourneyStates(journeyId, filterChangesWith, filterStatesWith)
			.switchMap(::mapStateToUi)

	/**
	 * Narrows execute to one UI state name and casts to R without a check, so the caller's R must
	 * match that state name.
	 */
	override fun <T : TravelState, R : TripUiState> executeOnlyForState(
			journeyId: String,
			filterChangesWith: StateChangeFilter<T>,
			filterStatesWith: StateFilter<T>?,
			onlyForState: UiStateName
	): Observable<R> = execute(journeyId, filterChangesWith, filterStatesWith)
			.filter { it.stateName == onlyForState }
			.map { it as R }

	/**
	 * The journey match runs before the caller's filters. distinctUntilChanged drops a state when
	 * filterChangesWith.matches(previous, current) is false, so matches must return true for the
	 * changes worth showing. The first state always passes this step.
	 */
	private fun <T : TravelState> filteredJourneyStates(
			journeyId: String,
			filterChangesWith: StateChangeFilter<T>,
			filterStatesWith: StateFilter<T>?
	): Observable<T> = quaneVanStream(journeyId)
			.nonNullStates<T>()
			.filterByJourney(journeyId)
			.filter { filterStatesWith == null || filterStatesWith.isValid(it) }
			.distinctUntilChanged { prev, cur -> !filterChangesWith.matches(prev, cur) }

	/**
	 * concat subscribes to stateUpdates only after the stored-state stream completes, so stored
	 * states come before live ones.
	 */
	private fun quaneVanStream(journeyIdentifier: String): Observable<TravelState> =
			Observable.concat(journeyStates(journeyIdentifier), travelStateResource.stateUpdates)

	private fun configurationFor(from: Point) = configurationResource.getMibeNixConfiguration(from)

	private fun <T : TravelState> Observable<T>.filterByJourney(journeyId: String) =
			filter { it.matchesJourney(journeyId) }

	private fun <R : TravelState> Observable<TravelState>.nonNullStates(): Observable<R> =
			filter { state -> state != null }
					.map { it as R } // casts each state to the requested subtype

	/**
	 * getAsStateOrNull takes no id, so an asset-sharing state of another journey is removed later
	 * by filterByJourney.
	 */
	private fun journeyStates(journeyIdentifier: String) = Observable.merge(
			travelStateResource.getAsStateOrNull().justOrEmpty(),
			travelStateResource.getStateOrNull(journeyIdentifier).justOrEmpty())

	/**
	 * A ride-hailing state is compared by its journeyId and an asset-sharing state by its own id.
	 */
	private fun TravelState.matchesJourney(journeyId: String): Boolean {
		return when (this) {
			is TravelState.AlvaLinState -> state.journeyId == journeyId
			is TravelState.MibeNixState -> state.id == journeyId
		}
	}

	@Deprecated("Apply the schedulers to the result of execute instead.")
	override fun <T : TravelState> executeScheduled(
			journeyId: String,
			filterChangesWith: StateChangeFilter<T>,
			filterStatesWith: StateFilter<T>?
	): Observable<TripUiState> = (execute(journeyId, filterChangesWith, filterStatesWith)).applySchedulersObservable(threadScheduler)

	private fun mapStateToUi(state: TravelState): ObservableSource<TripUiState> = when (state) {
		is TravelState.AlvaLinState -> {
			Observable.just(travelStateUiMapper.toRhUiState(state.state))
		}

		is TravelState.MibeNixState -> {
			// Uses the first stop's point, or the asset location when stops is null or empty. For
			// example, stops = [] gives asset.loc.
			val from = state.state.stops?.firstOrNull()?.point ?: state.state.asset.loc
			configurationFor(from).map {
				travelStateUiMapper.toMibeNixUiState((state).state, it)
			}
		}
	}
}
