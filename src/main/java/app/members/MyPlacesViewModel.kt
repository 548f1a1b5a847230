/*
 * Drives the My Places screen: it loads saved locations, sorts them and maps them into screen
 * state, and turns taps into navigation and analytics. Each load first shows a loading state, then
 * either an error state or the sorted places with the add button enabled. When a nested add or
 * edit flow returns, onResult reads its outcome, tracks it, emits a one-shot effect and reloads. A
 * pending view state read at load time can then reopen the newly saved place. Home and work places
 * are recognised only by the location tags "home" and "work".
 */
package app.members

import analytics2.AnalyticsTracker
import kotlinx.collections.immutable.toPersistentList
import app.disposal.addTo
import app.domain.geo.Location2
import app.favoritelocations.LocationsProvider
import app.members.FavoriteEvent.FavoriteAddSuccessEvent
import app.members.FavoriteEvent.FavoriteDeleteSuccessEvent
import app.members.FavoriteEvent.FavoriteEditSuccessEvent
import app.members.FavoriteEvent.FavoriteLocationTapEvent
import app.myplaces.flow.AddPlaceFlowRouter
import io.reactivex.rxkotlin.subscribeBy
import app.savedplace.AddOrUpdatePlaceViewState
import app.savedplace.EntryPoint
import app.savedplace.FavoriteLocationEvent
import app.savedplace.LocationLabel
import app.savedplace.PlaceActionListener
import app.savedplace.PlaceSelectionAction
import app.state2.StateReader
import viewstate.ViewStateLookup
import kotlinx.coroutines.flow.Flow
import location.address.AddressKind
import myplaces.MyPlacesEvent
import myplaces.MyPlacesState
import myplaces.PlaceMapper
import myplaces2.MyPlaceShortcut
import app.myplaces.config.MyPlaceDetailMode
import app.myplaces.config.PlaceConfiguration
import app.myplaces.config.PlaceType
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class MyPlacesViewModel(
    initialState: MyPlacesState = MyPlacesState(),
    private val getMyPlacesUseCase: LocationsProvider,
    private val myPlacesNavigator: AddPlaceFlowRouter,
    private val resultLoader: StateReader,
    private val analyticsService: AnalyticsTracker,
    private val viewStateLoader: ViewStateLookup,
    private val threadScheduler: SchedulerProvider2,
    private val placesMapper: PlaceMapper,
) : MyPlacesBaseViewModel(
    initialState
) {

    /**
     * viewState and effects expose the base class's stateFlow and eventFlow directly.
     */
    override val viewState = stateFlow
    override val effects: Flow<MyPlacesEvent> = eventFlow

    override fun onViewShown() {
        loadPlaces()
    }

    override fun onAddPlaceClicked() {
        analyticsService.track(FavoriteLocationEvent.AddFavTap(
            entryPoint = EntryPoint.MENU,
            label = LocationLabel.OTHER
        ))
        // The add flow offers only the shortcuts still missing. With both home and work saved, it
        // goes straight to adding a favorite. With only work saved, it offers home and other. With
        // neither saved, it offers home, work and other.
        when {
            hasHomePlace() && hasWorkPlace() -> myPlacesNavigator.goToAddFavorite(AddressKind.Favorite)
            hasWorkPlace() -> myPlacesNavigator.showPlacesToAdd(listOf(MyPlaceShortcut.HomePlace, MyPlaceShortcut.OtherPlace))
            hasHomePlace() -> myPlacesNavigator.showPlacesToAdd(listOf(MyPlaceShortcut.WorkPlace, MyPlaceShortcut.OtherPlace))
            else -> myPlacesNavigator.showPlacesToAdd(listOf(MyPlaceShortcut.HomePlace, MyPlaceShortcut.WorkPlace, MyPlaceShortcut.OtherPlace))
        }

    }

    override fun onBackClicked() {
        myPlacesNavigator.goBack()
    }

    override fun onPlaceClicked(position: Int) {
        // getOrNull ignores an out-of-range position, so such a tap does nothing. The index is
        // looked up in state.locations, which loadPlaces stores in the same sorted order as the
        // displayed places.
        state.locations.getOrNull(position)?.let {
            analyticsService.track(FavoriteLocationTapEvent(it.tag))
            // Any other tag, including null, maps to Favorite.
            val addressKind = when (it.tag) {
                "home" -> AddressKind.Home
                "work" -> AddressKind.Work
                else -> AddressKind.Favorite
            }
            myPlacesNavigator.openPlaceConfiguration(
                PlaceConfiguration(it, placeType = PlaceType.fromAddressKind(addressKind), mode = MyPlaceDetailMode.Edit)
            )
        }
    }

    override fun onRetryClicked() {
        loadPlaces()
    }

    private fun loadPlaces() {
        // The pending action is read before loading starts, but only the success branch uses it.
        val pendingAction: AddOrUpdatePlaceViewState? = viewStateLoader.popViewState(MyPlacesEventBus::class)
        // Starting a load clears any earlier error and keeps the add button disabled until a load
        // succeeds.
        updateState {
            it.copy(
                myPlacesScreenState = it.myPlacesScreenState.copy(
                    ctaEnabled = false,
                    isLoading = true,
                    isError = false
                )
            )
        }
        // Each onNext emission replaces both places and locations wholesale.
        getMyPlacesUseCase
                .execute()
                .applySchedulersObservable(threadScheduler)
                .subscribeBy(onError = {
                    updateState {
                        // On failure, loading ends, the error state is shown and the add button
                        // stays disabled until onRetryClicked or onViewShown loads again.
                        it.copy(
                            myPlacesScreenState = it.myPlacesScreenState.copy(
                                ctaEnabled = false,
                                isLoading = false,
                                isError = true
                            )
                        )
                    }
                }, onNext = { locations ->
                    val sortedLocations = placesMapper.sortLocations(locations)
                    val placeStates = sortedLocations.map(placesMapper::toPlaceState)

                    updateState {
                        // places and locations both come from sortedLocations, so index N on
                        // screen is index N in locations, which onPlaceClicked depends on.
                        it.copy(
                            myPlacesScreenState = it.myPlacesScreenState.copy(
                                places = placeStates.toPersistentList(),
                                ctaEnabled = true,
                                isLoading = false,
                                isError = false
                            ),
                            locations = sortedLocations
                        )
                    }

                    pendingAction?.let {
                        // Receives the unsorted emission; order is irrelevant here because the
                        // lookup matches by id.
                        openPlaceFromResult(it, locations)
                    }
                })
                .addTo(store)
    }

    override fun onResult() {
        // When no outcome is stored under PlaceActionListener, nothing happens. Every outcome
        // except Cancelled tracks its success event, emits the matching effect and reloads so the
        // list reflects the change.
        resultLoader.takeState<PlaceSelectionAction>(PlaceActionListener::class)?.let { action ->
            when (action) {
                is PlaceSelectionAction.LocationSelected -> {
                    analyticsService.track(FavoriteAddSuccessEvent(
                        action.location.name,
                        action.location.tag
                    ))
                    emitEvent(MyPlacesEvent.FavouriteAdded, true)
                    loadPlaces()
                }
                is PlaceSelectionAction.LocationConfirmed -> {
                    // LocationConfirmed is treated as a deletion and is tracked and announced as
                    // one.
                    analyticsService.track(FavoriteDeleteSuccessEvent(
                        action.location.tag
                    ))
                    emitEvent(MyPlacesEvent.FavouriteDeleted, true)
                    loadPlaces()
                }
                is PlaceSelectionAction.LocationChanged -> {
                    analyticsService.track(FavoriteEditSuccessEvent(
                        action.location.tag
                    ))
                    emitEvent(MyPlacesEvent.FavouriteUpdated, true)
                    loadPlaces()
                }
                is PlaceSelectionAction.Cancelled -> Unit
            }
        }
    }

    /**
     * Both checks read state.locations as last stored by loadPlaces.
     */
    private fun hasHomePlace(): Boolean =
        state.locations.any { it.tag == "home" }


    private fun hasWorkPlace(): Boolean =
        state.locations.any { it.tag == "work" }

    private fun openPlaceFromResult(
        state: AddOrUpdatePlaceViewState,
        locations: List<Location2>
    ) {
        // Without a location id there is nothing to reopen, so the method returns without any
        // event.
        val newLocationId = state.locationId ?: return
        // If the id is absent from the fresh list, NoLocationFound is emitted instead of
        // navigating. For example, pending id 42 against locations with ids 7 and 9 emits
        // NoLocationFound.
        val myLocationAdded = locations.find { it.id == newLocationId }

        when {
            myLocationAdded != null -> {
                // Uses the same tag rule as onPlaceClicked, but picks the PlaceType directly and
                // always opens in Edit mode.
                val placeConfiguration = when {
                    (myLocationAdded.tag == "home") -> {
                        PlaceConfiguration(myLocationAdded, placeType = PlaceType.Home, mode = MyPlaceDetailMode.Edit)
                    }
                    (myLocationAdded.tag == "work") -> {
                        PlaceConfiguration(myLocationAdded, placeType = PlaceType.Work, mode = MyPlaceDetailMode.Edit)
                    }
                    else -> {
                        PlaceConfiguration(myLocationAdded, placeType = PlaceType.Favorite, mode = MyPlaceDetailMode.Edit)
                    }
                }
                myPlacesNavigator.openPlaceConfiguration(placeConfiguration)
            }
            else -> emitEvent(MyPlacesEvent.NoLocationFound)
        }
    }
}
