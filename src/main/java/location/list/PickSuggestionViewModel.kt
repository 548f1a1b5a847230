/*
 * Runs a location search list. Typed queries go into searchQuery, wait 500 ms on the background
 * scheduler and then start a search. Setting seeMoreRelay to true starts an extra search at once.
 * Both streams are merged into SearchData, passed through PlaceSearchContract.transform, and the
 * results or errors are written into LocationPickerListState. onScreenShown must be called before
 * searches run, because it subscribes and re-sends the current query. Selection, map-pick and
 * permission outcomes go out through sendEvent.
 */
package location.list

import app.deviceposition2.toList
import app.disposal.ValueSubject
import app.disposal.addTo
import app.home.journey.SuggestionMapper
import app.mvi.BaseViewModel2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.suggestions.LocationElement
import app.suggestions.SuggestionState
import app.ui.utils.reemitCurrent
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionState2
import devicePosition.DevicePositionSource
import app.collections.immutable.persistentListOf
import app.collections.immutable.toPersistentList
import location.address.AddressKind
import location.address.fromNameOrDefault
import place.search.IdentityProvider
import place.search.PlaceSearchContract
import place.search.PlaceSearchFailure
import place.search.SearchData
import place.search.SearchSource
import scheduling.SchedulerProvider2
import io.reactivex.Observable as r_2
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

internal class PickSuggestionViewModel(
  private val getSuggestedLocations: PlaceSearchContract,
  private val getDevicePosition: DevicePositionSource,
  private val getRemoteSettingsUseCase: RemoteSettingsReader,
  private val permissionCheckerUseCase: PermissionRequester,
  private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<LocationPickerListState, PickSuggestionAction>(
  LocationPickerListState(),
) {
  /**
   * Latest query text, starting empty. retry re-sends this value to run the same search again.
   */
  private val searchQuery = ValueSubject<String>("")
  /**
   * True while incoming results should be added to the current list instead of replacing it.
   */
  private val seeMoreRelay = ValueSubject(false)
  /**
   * Kept so onScreenShown subscribes only when there is no subscription yet or the last one was
   * disposed.
   */
  private var searchRequest: Disposable? = null

  /**
   * Sets up state only and starts no search. The current query is sent later by onScreenShown, and
   * an unknown screenConfig name falls back to AddressKind.Intermediate.
   */
  fun showScreen(screenConfig: String, initialText: String, showMapOption: Boolean) {
    updateState { state ->
      state.copy(
        screenConfig = screenConfig.fromNameOrDefault(AddressKind.Intermediate),
        query = initialText,
        mapOptionEnabled = showMapOption,
        suggestions = persistentListOf(),
      )
    }
  }

  /**
   * Updates both the shown query and the subject, so an empty-query search runs after the
   * debounce.
   */
  fun clearQuery() {
    updateState { it.copy(query = "") }
    searchQuery.setAndEmit("")
  }

  fun selectSuggestion(element: LocationElement) {
    sendEvent(PickSuggestionAction.SuggestionSelected(element))
  }

  /**
   * Only GRANTED opens the map picker. Every other permission state sends ShowPermissionError.
   */
  fun checkLocationPermission() =
    when (permissionCheckerUseCase.checkAndRequest(AppPermission.CoarseLocationPermission.permissions)) {
      PermissionState2.GRANTED -> sendEvent(PickSuggestionAction.PickFromMap)
      else -> sendEvent(PickSuggestionAction.ShowPermissionError)
    }

  fun retry() = searchQuery.reemitCurrent()

  /**
   * seeMoreRelay is reset first so results for the new query replace the list. The filter in
   * subscribeToSearch drops false values, so the reset starts no search.
   */
  fun submitQuery(query: String) {
    seeMoreRelay.setAndEmit(false)
    updateState { it.copy(query = query) }
    searchQuery.setAndEmit(query)
  }

  /**
   * Runs on each debounced query and swaps the whole list for a single Searching placeholder.
   */
  fun resetQueryState() {
    updateState {
      it.copy(
        suggestions = persistentListOf(SuggestionState.Searching(query = "")),
      )
    }
  }

  /**
   * Re-sending the stored query loads results for text set earlier by showScreen.
   */
  fun onScreenShown() {
    if (searchRequest?.isDisposed != false) subscribeToSearch()
    searchQuery.setAndEmit(stateFlow.value.query)
  }

  /**
   * Replaces any SeeMoreResults entry with a Searching entry for the current query. Setting the
   * relay to true starts the extra search.
   */
  fun loadMore() {
    seeMoreRelay.setAndEmit(true)
    updateState {
      it.copy(
        suggestions = (
          it.suggestions.filter { suggestion ->
            suggestion !is SuggestionState.SeeMoreResults
          } + SuggestionState.Searching(it.query)
          ).toPersistentList(),
      )
    }
  }

  /**
   * A thrown failure shows the Error item. A query failure goes back to the empty Searching
   * placeholder. Both turn Google attribution off.
   */
  private fun applyError(error: PlaceSearchFailure) {
    val suggestions = when (error) {
      is PlaceSearchFailure.ThrowableFailure -> persistentListOf(SuggestionState.Error)
      is PlaceSearchFailure.QueryFailure -> persistentListOf(SuggestionState.Searching(query = ""))
    }
    updateState { it.copy(suggestions = suggestions, isPoweredByGoogle = false) }
  }

  private fun updateSuggestions(suggestionsFiltered: List<SuggestedLocation>) {
    val suggestionsList = mutableListOf<SuggestionState>()
    // NotFound is added only when the incoming list is empty, before add-home and add-work entries
    // are removed.
    if (suggestionsFiltered.isEmpty()) suggestionsList.add(SuggestionState.NotFound)

    val suggestions = suggestionsFiltered.filter { !(it.isAddWork || it.isAddHome) }
    // Null ids, titles and subtitles become "". A suggestion counts as predicted when it does not
    // come from Google.
    val suggestionStates = suggestions.map {
      SuggestionState.Found(
        LocationElement(
          id = it.locationIdentifier ?: "",
          locationIdentifier = it.locationIdentifier ?: "",
          title = it.title ?: "",
          subtitle = it.subtitle ?: "",
          type = SuggestionMapper.getSuggestionType(it),
          point = it.point?.toList(),
          showFavorite = false,
          isFavorite = it.isFavorite,
          tag = it.tag,
          isPredicted = !it.comesFromGoogle,
          isPrivate = it.isPrivate,
        ),
      )
    }
    suggestionsList.addAll(suggestionStates)

    // In see-more mode the old list is kept without its SeeMoreResults and Searching entries, and
    // new items are appended. distinctBy keeps the first entry with each id. For example, old [A,
    // B] plus new [B, C] gives [A, B, C].
    if (seeMoreRelay.getValueSync()) {
      updateState {
        it.copy(
          suggestions = (
            it.suggestions.filter { suggestion ->
              suggestion !is SuggestionState.SeeMoreResults &&
                suggestion !is SuggestionState.Searching
            } + suggestionsList
            ).distinctBy { suggestion -> suggestion.id }.toPersistentList(),
          isPoweredByGoogle = suggestionsFiltered.any { location -> location.source === IdentityProvider.GOOGLE },
        )
      }
    } else {
      // The see-more entry is added only when the remote setting is on and some kept suggestion
      // comes from a source other than CYDAZA, USER or CLIENT. Attribution is checked on the
      // unfiltered list.
      if (shouldShowSeeMore(suggestions)) {
        suggestionsList.add(SuggestionState.SeeMoreResults)
      }
      updateState {
        it.copy(
          suggestions = suggestionsList
            .distinctBy { suggestion -> suggestion.id }
            .toPersistentList(),
          isPoweredByGoogle = suggestionsFiltered.any { location -> location.source === IdentityProvider.GOOGLE },
        )
      }
    }
  }

  private fun isSeeMoreEnabled() =
    getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.SEE_MORE_RESULTS_BUTTON_ENABLED)

  private fun hasExternalSuggestions(suggestionsFiltered: List<SuggestedLocation>) =
    suggestionsFiltered.any {
      it.source !== IdentityProvider.CYDAZA && it.source !== IdentityProvider.USER && it.source !== IdentityProvider.CLIENT
    }

  private fun shouldShowSeeMore(suggestionsFiltered: List<SuggestedLocation>) =
    isSeeMoreEnabled() && hasExternalSuggestions(suggestionsFiltered)

  @Suppress("RxReturnValueIgnored")
  private fun subscribeToSearch() {
    // The device position is read once, when the subscription starts. Later searches reuse that
    // point until a new subscription is made.
    val fallbackPoint = getDevicePosition.currentPoint()
    // Only the last query within each 500 ms window is searched, with the extra-search flag set to
    // false.
    val firstDestinationQuery = searchQuery.subject
      .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, threadScheduler.backgroundScheduler())
      .doOnNext { resetQueryState() }
      .map { SearchData(it, SearchSource.DESTINATION, fallbackPoint, false) }
    // Setting see-more searches immediately, using the query value at the moment it fires.
    val destinationQueryWithExtraSearch = seeMoreRelay.subject
      .filter { it }
      .map { SearchData(searchQuery.getValueSync(), SearchSource.DESTINATION, fallbackPoint, it) }
    // fold passes failures to applyError and successful responses to updateSuggestions. The
    // subscription is kept in searchRequest and added to store.
    val request = getSuggestedLocations
      .transform(r_2.merge(firstDestinationQuery, destinationQueryWithExtraSearch))
      .subscribe {
        it.fold(
          { error -> applyError(error) },
          { response -> updateSuggestions(response.suggestions) },
        )
      }
    searchRequest = request
    request.addTo(store)
  }

  companion object {
    private const val DEBOUNCE_MILLIS = 500L
  }
}
