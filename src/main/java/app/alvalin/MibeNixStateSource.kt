package app.alvalin

import io.reactivex.Observable

/**
 * Watches for state changes of the travel.
 *
 */
interface MibeNixStateSource {

    /**
     * Emits a TripUiState stream affected by the filters:
     * Only states of the given journey are kept.
     * A *state* filter will remove a state (drop it on the floor) if invalid, and
     * a *change* filter will remove it as well if is programmed to not show when it follows the previous state in the stream.

     * @param journeyId: Id of the journey to follow
     * @param filterStatesWith: filter by state properties
     * @param filterChangesWith: filter of changes
     * @returns a stream of UI states for the given journey.
     */
    fun <T : TravelState> execute(
            journeyId: String,
            filterChangesWith: StateChangeFilter<T>,
            filterStatesWith: StateFilter<T>? = null): Observable<TripUiState>

    /**
     * Like execute, with an additional filter by UI state name, to follow a particular UI State
     *
     * @param onlyForState the UI state we want to follow
     */
    fun <T : TravelState, R : TripUiState> executeOnlyForState(
            journeyId: String,
            filterChangesWith: StateChangeFilter<T>,
            filterStatesWith: StateFilter<T>? = null,
            onlyForState: UiStateName): Observable<R>

    /**
     * Equivalent to execute with the threadScheduler schedulers applied. Callers should apply them
     * to execute themselves.
     */
    @Deprecated("Apply the schedulers to the result of execute instead.")
    fun <T : TravelState> executeScheduled(
            journeyId: String,
            filterChangesWith: StateChangeFilter<T>,
            filterStatesWith: StateFilter<T>? = null): Observable<TripUiState>
}
