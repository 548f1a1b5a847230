/*
 * Drives a screen for adding or editing one saved place by keeping an editable copy (`location`)
 * beside the original held in `detailState`. Every assignment to that copy re-checks whether
 * saving is allowed and enables or disables the view's save button. On resume, any pending result
 * from the place picker is applied first, and then the screen is set up for the Add or Edit mode.
 * Save, update, delete and lookup run as Rx streams kept in `disposables`, and their outcome is
 * reported to the place flow navigator.
 */
package app.di.factories3

import androidx.annotation.StringRes
import analytics2.AnalyticsTracker
import app.address.AddressSelectorLocation
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.disposal.DisposeBag
import app.disposal.addTo
import io.reactivex.disposables.Disposable
import app.domain.geo.Location2
import app.domain.geo.PointLocationRepository
import app.favoritelocations.LocationDeleter
import app.favoritelocations.LocationPersister
import app.favoritelocations.LocationUpdater
import app.imageloader.TextWrapper
import app.myplaces.flow.PlaceFlowNavigation
import app.presentation.base.BasePresenter2
import app.savedplace.FavoriteLocationEvent
import app.savedplace.PlaceSelectionAction
import app.state2.StateReader
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy as subscribeCompletableBy
import app.util.isNotNullOrBlank
import viewstate.ViewStateLookup
import com.cydaza.rider.R
import com.google.gson.Gson
import placedetail.MyPlaceDetailMode
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import location.address.AddressKind
import location.address.toLookupKey

class MyPlaceDetailPresenter(private val navigator: MyPlaceDetailNavigator,
                             private val myPlacesNavigator: PlaceFlowNavigation,
                             private val resultLoader: StateReader,
                             private val viewStateLoader: ViewStateLookup,
                             private val getLocationUseCase: PointLocationRepository,
                             private val addUserLocationUseCase: LocationPersister,
                             private val deleteUserLocationUseCase: LocationDeleter,
                             private val analyticsService: AnalyticsTracker,
                             private val resourcesProvider: StringProvider,
                             private val updateUserLocationUseCase: LocationUpdater
) : BasePresenter2<MyPlaceDetailView>() {

    /**
     * Passes the subscription into the given bag, so it is disposed together with the presenter's
     * other subscriptions.
     */
    private fun addTo(disposable: Disposable, bag: DisposeBag) = disposable.addTo(bag)

    /**
     * Resolved on first access rather than at construction, so the view can be attached by the
     * time the state is needed.
     */
    val viewState: MyPlaceDetailViewState by object : ReadWriteProperty<Any?, MyPlaceDetailViewState> {
        // Set only through `init`, so both the getter and the setter must call `init` before
        // touching it.
        private lateinit var value: MyPlaceDetailViewState

        // Restores the state saved by the view or loads it, then registers it to be saved again
        private fun init(property: KProperty<*>) {
            // The guard means the state is loaded and the provider registered at most once, and
            // later reads return the cached object.
            if (!::value.isInitialized) {
                // Key is the view's fully qualified class name plus the property name, ending in
                // "MyPlaceDetailView.viewState".
                val key = MyPlaceDetailView::class.java.name + "." + property.name
                // JSON saved by the view takes priority; otherwise the state pushed into the
                // view-state lookup is popped, and the non-null assertion throws if neither
                // supplies one.
                value = view?.getState2(key)?.let { Gson().fromJson(it, MyPlaceDetailViewState::class.java) }
                    ?: viewStateLoader.popViewState<MyPlaceDetailViewState>(MyPlaceDetailView::class)!! as MyPlaceDetailViewState
                // The provider lambda reads `value` when called, so a later `setValue` is what the
                // view saves.
                view?.putStateProvider(key) { value }
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): MyPlaceDetailViewState {
            init(property)
            return value
        }

        // A write before any read still loads the stored state and registers the provider, then
        // overwrites the value.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: MyPlaceDetailViewState) {
            init(property)
            this.value = value
        }
    }

    /**
     * Taken once from `viewState`, so a later reassignment of `viewState` does not change it,
     * while mutations of this object (such as `name`) persist.
     */
    val detailState by lazy { viewState.placeConfiguration }

    /**
     * Runs on every assignment, even of an equal value or null, and mirrors `isSaveEnabled` onto
     * the save button.
     */
    var location: Location2? by Delegates.observable(null) { _, _, _ ->
        if (isSaveEnabled) {
            view?.enableSaveButton()
        } else {
            view?.disableSaveButton()
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Discards unsaved edits by restoring the original location each time a view attaches.
        resetLocation()
    }

    override fun logUnexpectedDestroy() {
        super.logUnexpectedDestroy()
        navigator.openPlaceDetail(detailState)
    }

    override fun onResumePresenter() {
        super.onResumePresenter()

        // Applied before `setupScreen`, so a location picked on another screen is already in
        // `location` when the details are drawn.
        handleResultLoaderResult()
        loadScreenState()
    }

    /**
     * `takeState` yields the pending action or null, and nothing happens for null.
     */
    private fun handleResultLoaderResult() {
        (resultLoader
                .takeState(MyPlaceDetailView::class) as MyPlaceDetailAction?)
                ?.let { action ->
                    when (action) {
                        is MyPlaceDetailAction.SelectLocationAction -> {
                            showResultLocation(action.location)
                        }

                        is MyPlaceDetailAction.SelectAddressSelectorAction -> {
                            handleAddressSelection(action.addressSelectorLocation)
                        }
                    }
                }
    }

    val shouldConfirmExit: Boolean
        get() = when (detailState.config.screenConfig) {
            AddressKind.Favorite -> hasAddressChanged() || locationChanged
            else -> locationChanged
        }

    val isSaveEnabled: Boolean
        get() = when (detailState.mode) {
            MyPlaceDetailMode.Add -> {
                val location = this.location
                // Add needs both name and address non-blank, so name "Gym" with a blank address
                // keeps saving disabled.
                location?.name.isNotNullOrBlank() && location?.address.isNotNullOrBlank()
            }

            MyPlaceDetailMode.Edit -> {
                val location = this.location
                if (detailState.config.screenConfig == AddressKind.Favorite) {
                    // `&&` binds tighter than `||`, so this is (name non-blank and name changed)
                    // or address changed, and an address change alone enables saving.
                    location?.name.isNotNullOrBlank() && hasAddressChanged() || locationChanged
                } else {
                    locationChanged
                }
            }
        }

    fun resetLocation() {
        location = detailState.location
    }

    fun hasAddressChanged(): Boolean {
        // Compares only the names, and two null names count as unchanged.
        return location?.name != detailState.location?.name
    }

    val locationChanged: Boolean
        get() {
            // False when either the edited copy or the original is null, and otherwise defers to
            // `Location2.hasAddressChanged`.
            return location?.hasAddressChanged(detailState.location ?: return false) ?: false
        }

    private fun loadScreenState() {
        setupScreen()
    }

    fun couldGoBack() {
        // With the duplicate flag set, the flow is told the selection was cancelled instead of
        // just stepping back.
        if (viewState.duplicateAlertFlag) {
            myPlacesNavigator.handleAction(PlaceSelectionAction.Cancelled)
        } else {
            myPlacesNavigator.goBack()
        }
    }

    fun onBackPressed(): Boolean {
        if (shouldConfirmExit) {
            view?.showDialog(buildExitDialog())
        } else {
            couldGoBack()
        }
        // Always reports the press as handled, whether a dialog was shown or the screen was left.
        return true
    }

    fun setupScreen() {
        when (detailState.mode) {
            MyPlaceDetailMode.Add -> {
                analyticsService.track(FavoriteLocationEvent.AddFavDetailView)

                view?.setToolbarTitle(TextWrapper(detailState.config.screenConfig.suggestionsTitleRes))
                view?.clearToolbar()
                // Starts disabled, and the `location` observer re-enables it once a valid location
                // is assigned.
                view?.disableSaveButton()
                // An existing copy is shown directly; only without one is the suggested location
                // fetched, and assigning it fires the save-button check.
                if (location != null) {
                    location?.let { showLocationDetails(it) }
                } else if (detailState.suggestedLocationId != null) {
                    detailState.suggestedLocationId?.let { locationId ->
                        retrieveLocation(locationId) { location ->
                            this.location = location
                            showLocationDetails(location)
                        }
                    }
                }
            }

            MyPlaceDetailMode.Edit -> {
                // Enabled here unconditionally, but the assignments made by `showLocationDetails`
                // re-evaluate it right after.
                view?.enableSaveButton()
                analyticsService.track(FavoriteLocationEvent.EditFavDetailView(detailState.location?.tag))
                detailState.config.screenConfig.locationDetailsTitle?.let { title ->
                    view?.setToolbarTitle(TextWrapper(title))
                }
                view?.showDeleteOption()
                location?.let { showLocationDetails(it) }
            }
        }
    }

    fun saveLocation() {
        // Does nothing when there is no location; Add creates a new entry and Edit updates the
        // existing one.
        when (detailState.mode) {
            MyPlaceDetailMode.Add -> {
                location?.let { location ->
                    analyticsService.track(FavoriteLocationEvent.AddFavDetailSave(location.name, location.tag))

                    saveNewLocation(location)
                }
            }

            MyPlaceDetailMode.Edit -> {
                location?.let {
                    analyticsService.track(FavoriteLocationEvent.EditFavDetailSave(it.name, it.tag))

                    updateLocation(it)
                }
            }
        }
    }

    fun buildExitDialog(): BottomSheetDialogConfiguration {
        return BottomSheetDialogConfiguration(
            title = resourcesProvider.getString2(R.string.my_places_alert_exit_title),
            description = resourcesProvider.getString2(R.string.my_places_leave_without_saving_description),
            null,
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = resourcesProvider.getString2(R.string.my_places_alert_exit_cancel_button_title)
                ),
                BottomSheetDynamicOptionItem(
                    text = resourcesProvider.getString2(R.string.my_places_alert_exit_destroy_button_title),
                    style = ActionStyle.DESTRUCTIVE,
                    onClicked = { couldGoBack() }
                )
            )
        )
    }

    fun setLocationName(name: String?) {
        // A null name is ignored; otherwise the view field is set even when `location` is null and
        // the copy stays null.
        name?.let {
            view?.setName(name)
            location = location?.copy(name = name)
        }
    }

    fun setLocationLoading() {
        // Sets `isPrivate` to true on the copy and is a no-op while `location` is null.
        location = location?.copy(isPrivate = true)
    }

    fun showLocationDetails(location: Location2) {
        // A missing house number is formatted as an empty string.
        view?.setAddress(resourcesProvider.getString2(R.string.my_places_address_parametrized, location.displayAddress, location.number ?: "", location.city))
        view?.showLocationOnMap(location.point, detailState.config.screenConfig.markerRes)
        // Each step of `applyScreenConfig` reassigns `location`, so the save button is
        // re-evaluated several times.
        applyScreenConfig(detailState.config.screenConfig)
    }

    fun showLocationMarker() {
        location?.let {
            navigator.openConfirmPickupPoint(it, detailState.config.screenConfig.markerRes)
        }
    }

    fun onNameChanged(name: String) {
        location = location?.copy(name = name)
        // Also stored in `detailState` so that `applyScreenConfig` restores the typed name instead
        // of the original one.
        detailState.name = name
    }

    fun updateScreenConfig(locationScreenConfig: AddressKind) {
        // Delivery keeps the current tag, and any other kind sets the tag to the kind's lookup
        // key.
        if (locationScreenConfig != AddressKind.Delivery) {
            location = location?.copy(
                tag = locationScreenConfig.toLookupKey()
            )
        }
    }

    fun applyScreenConfig(locationScreenConfig: AddressKind) {
        // Order matters: `isPrivate` and tag are set before the name, and each copy builds on the
        // previous one.
        setLocationLoading()
        updateScreenConfig(locationScreenConfig)
        when (locationScreenConfig) {
            // Home and Work replace the name with their title string when one exists, and the name
            // field is highlighted.
            AddressKind.Home, AddressKind.Work -> {
                val title = locationScreenConfig.locationDetailsTitle
                if (title != null) {
                    setLocationName(resourcesProvider.getString2(title))
                }
                view?.highlightNameField()
            }

            else -> {
                // Other kinds keep a name typed earlier, falling back to the copy's own name.
                setLocationName(detailState.name ?: location?.name)
                view?.clearNameFieldError()
            }
        }
    }

    fun confirmDeleteLocation() {
        location?.let {
            analyticsService.track(FavoriteLocationEvent.DeleteFavDetailSave(it.name, it.tag))
        }

        // Uses the generic "the place" string when the kind has no title.
        val title = detailState.config.screenConfig.locationDetailsTitle ?: R.string.my_places_alert_delete_title_the_place
        // Only Home and Work name themselves in the delete title; every other kind uses the
        // generic string.
        val resourceToDelete = when (detailState.config.screenConfig) {
            AddressKind.Home, AddressKind.Work -> title
            else -> R.string.my_places_alert_delete_title_the_place
        }
        view?.showDialogOnUiThread(buildDeleteDialog(resourceToDelete))
    }

    /**
     * The given string resource is resolved and inserted into the delete title format.
     */
    fun buildDeleteDialog(@StringRes name: Int): BottomSheetDialogConfiguration {
        return BottomSheetDialogConfiguration(
            title = resourcesProvider.getString2(R.string.my_places_alert_delete_title, resourcesProvider.getString2(name)),
            description = resourcesProvider.getString2(R.string.my_places_alert_delete_subtitle),
            null,
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    text = resourcesProvider.getString2(R.string.my_places_delete_cancel_button)
                ),
                BottomSheetDynamicOptionItem(
                    text = resourcesProvider.getString2(R.string.my_places_delete_confirm_button),
                    style = ActionStyle.DESTRUCTIVE,
                    onClicked = {
                        analyticsService.track(FavoriteLocationEvent.DeleteFavConfirmTap(location?.tag))

                        saveSuggestedLocation()
                    }
                )
            )
        )
    }

    /**
     * Removes the current location by id, and does nothing when there is no location.
     */
    fun saveSuggestedLocation() {
        location?.let { location ->
            addTo(
                deleteUserLocationUseCase
                    .removeLocation(location.id)
                    .doOnSubscribe {
                        // The toolbar is reset while the call runs and refreshed again only on
                        // error.
                        view?.showLoading()
                        view?.resetToolbar()
                    }
                    .subscribeCompletableBy(
                        onComplete = {
                            myPlacesNavigator.handleAction(PlaceSelectionAction.LocationConfirmed(location))
                            view?.hideLoading()
                        },
                        onError = {
                            view?.showDeleteError()
                            view?.hideLoading()
                            view?.refreshToolbar()
                        }
                    ),
                disposables
            )
        }
    }

    /**
     * Shows loading while the update runs, reports the changed location on success and shows the
     * update error on failure.
     */
    fun updateLocation(location: Location2) {
        addTo(
            updateUserLocationUseCase
                .updateLocation(location)
                .doOnSubscribe {
                    view?.showLoading()
                    view?.resetToolbar()
                }
                .subscribeCompletableBy(
                    onComplete = {
                        myPlacesNavigator.handleAction(PlaceSelectionAction.LocationChanged(location))
                        view?.hideLoading()
                    },
                    onError = {
                        view?.showUpdateError()
                        view?.hideLoading()
                        view?.refreshToolbar()
                    }
                ),
            disposables
        )
    }

    /**
     * Retrieves the location for a suggested location ID and passes it to [actionOnceRetrieved]
     */
    fun retrieveLocation(suggestedLocationId: String, actionOnceRetrieved: (Location2) -> Unit) {
        // Each emitted location goes to the callback, so a stream emitting twice invokes it twice,
        // and a failure only shows the suggestion error.
        addTo(
            getLocationUseCase.getSuggestedLocation(suggestedLocationId)
                .subscribeBy(
                    onNext = {
                        actionOnceRetrieved(it)
                    },
                    onError = { view?.showSuggestionError() }
                ),
            disposables
        )
    }

    fun goToSearchPlace() {
        // Missing parts become empty strings, so a null location produces a search text built from
        // blanks.
        val displayAddress = location?.displayAddress ?: ""
        val zeroPrefixNumber = location?.number ?: ""
        val zeroPrefixCity = location?.city ?: ""
        val addressText = resourcesProvider.getString2(R.string.my_places_address_parametrized, displayAddress, zeroPrefixNumber, zeroPrefixCity)

        myPlacesNavigator.goToSearchPlace(
            placeConfiguration = detailState,
            initialSearch = addressText,
            addressFieldFlag = true,
            locationOnMap = location?.point
        )
    }

    fun handleAddressSelection(addressSelectorLocation: AddressSelectorLocation) {
        // Autocomplete wins; if its identifier is null, a map location present at the same time is
        // ignored.
        if (addressSelectorLocation.locationFromAutocomplete != null) {
            addressSelectorLocation.locationFromAutocomplete?.locationIdentifier?.let {
                retrieveLocation(it) { location ->
                    showResultLocation(location)
                }
            }
        } else if (addressSelectorLocation.locationFromMap != null) {
            addressSelectorLocation.locationFromMap?.let { showResultLocation(it) }
        }
    }

    fun showResultLocation(resultLocation: Location2) {
        // Only address fields and the point are replaced, while id, name and tag are kept, and a
        // null copy stays null although map and address are still updated.
        location = location?.copy(
            address = resultLocation.address,
            number = resultLocation.number,
            city = resultLocation.city,
            country = resultLocation.country,
            postalCode = resultLocation.postalCode,
            point = resultLocation.point
        )
        view?.showLocationOnMap(resultLocation.point, detailState.config.screenConfig.markerRes)
        view?.setAddress(
            resourcesProvider.getString2(
                R.string.my_places_address_parametrized,
                resultLocation.displayAddress,
                resultLocation.number ?: "",
                resultLocation.city
            )
        )
    }

    /**
     * Saves [location] as a new user location
     */
    fun saveNewLocation(location: Location2) {
        // The flow receives the emitted saved location rather than the argument, and loading is
        // hidden on either outcome.
        addTo(
            addUserLocationUseCase.saveLocation(location)
                .doOnSubscribe {
                    view?.showLoading()
                }
                .subscribeBy(
                    onNext = {
                        myPlacesNavigator.handleAction(PlaceSelectionAction.LocationSelected(it))
                        view?.hideLoading()
                    },
                    onError = {
                        view?.showCreateError()
                        view?.hideLoading()
                    }
                ),
            disposables
        )
    }

    companion object
}
