/*
 * Drives a place-search screen: it turns typed queries into suggestion lists for SuggestionsView
 * and sends a picked place to a duplicate check, back to the my-places flow, or to the address
 * selector. Screen state comes from a lazily loaded delegate, and it is saved back to the
 * view-state store when the screen is destroyed unexpectedly. On each resume the presenter draws
 * the first list and the header, subscribes the debounced query stream (paired with a start point
 * and passed through the place search), and then consumes any pending results left by other
 * screens. For saved places, a selection first looks up an existing location and shows a
 * bottom-sheet alert if one is found.
 */
package app.myplaces.suggestions

import android.text.SpannableStringBuilder
import androidx.core.text.bold
import app.address.AddressSelectorLocation
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.deviceposition2.toList
import app.di.factories3.MyPlaceDetailAction
import app.disposal.ValueSubject
import app.disposal.addTo
import app.domain.geo.Location
import app.favoritelocations.LocationRepository
import app.home.journey.SuggestionMapper
import app.myplaces.configuration.MyPlaceDetailMode
import app.myplaces.configuration.PlaceConfiguration
import app.myplaces.configuration.PlaceType
import app.myplaces.flow.AddPlaceFlowRouter
import app.myplaces.flow.PlaceFlowNavigation
import app.presentation.base.BasePresenter
import app.savedplace.PlaceActionListener
import app.savedplace.PlaceSelectionAction
import app.state2.StateReader
import app.state2.StateWriter
import app.strings.StringProvider
import app.suggestions.LocationElement
import app.suggestions.SuggestionState
import app.ui.utils.reemitCurrent
import addressselector.AddressSelectorRouter
import addressselector.AddressSelectorScreenState
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import com.google.gson.Gson
import devicePosition.DevicePositionSource
import either.Either
import either.getLeftOrThrow
import either.getRightOrThrow
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import journey.creation.NordaVanUIValueProvider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import location.address.AddressKind
import location.address.isSavedPlace
import logging3.loggerOf
import place.search.IdentityProvider
import place.search.PlaceSearchContract
import place.search.PlaceSearchFailure
import place.search.SearchData
import place.search.SearchSource
import scheduling.SchedulerProvider2
import viewstate.ViewHost
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class SuggestionsPresenter(
	private val checkForDuplicateFavouritesUseCase: LocationRepository,
	private val myPlacesNavigator: PlaceFlowNavigation,
	private val myPlacesActivityNavigator: AddPlaceFlowRouter,
	private val getSuggestedLocations: PlaceSearchContract,
	private val getDevicePosition: DevicePositionSource,
	private val getNordaVanUIUseCase: NordaVanUIValueProvider,
	private val resultLoader: StateReader,
	private val resultStateSaver: StateWriter,
	private val navigator: AddressSelectorRouter,
	private val viewStateLoader: ViewStateLookup,
	private val viewStateSaver: ViewStateSink,
	private val resourcesProvider: StringProvider,
	private val threadScheduler: SchedulerProvider2
) : BasePresenter<SuggestionsView>() {
	/**
	 * Every read goes through the delegate, so the first access loads the state, and the loaded
	 * instance is reused afterwards.
	 */
	val state: SuggestionsViewState by ViewStateDelegate(
		viewHost = this,
		presenter = this
	)

	/**
	 * Loads the state lazily on the first get or set. It then registers its backing field with the
	 * view, so that the view can persist whatever value is current.
	 */
	private class ViewStateDelegate(
		private val viewHost: ViewHost<SuggestionsView>,
		private val presenter: SuggestionsPresenter
	) : ReadWriteProperty<Any?, SuggestionsViewState> {
		private lateinit var value: SuggestionsViewState

		private fun loadValue(property: KProperty<*>) {
			if (::value.isInitialized.not()) {
				// For example, the key for the state property is
				// "app.myplaces.suggestions.SuggestionsView.state", so each property on the view
				// gets its own saved slot.
				val key = "${SuggestionsView::class.java.name}.${property.name}"
				// The view's saved JSON wins. Otherwise the state is popped from the view-state
				// store, and the !! throws a NullPointerException if neither source has one.
				value = viewHost.view?.getState2(key)?.let { Gson().fromJson(it, SuggestionsViewState::class.java) }
					?: presenter.viewStateLoader.popViewState<SuggestionsViewState>(SuggestionsView::class)!!

				// Registers a reference to the field rather than its current value, so later
				// assignments are what the view saves.
				viewHost.view?.putStateProvider(key, this::value)
			}
		}

		override operator fun getValue(thisRef: Any?, property: KProperty<*>): SuggestionsViewState {
			loadValue(property)
			return value
		}

		override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: SuggestionsViewState) {
			loadValue(property)
			this.value = value
		}
	}

	/**
	 * Carries the raw search text. It is written by the header, by text changes and by clear, and
	 * read only by the stream built in bindSearchStream.
	 */
	private val queryRelay: ValueSubject<String> = ValueSubject()

	private companion object {
		private const val UNDEFINED_SUBTITLE = ""
	}

	/**
	 * The order matters. The list and header are drawn first, and showHeader pushes any initial
	 * search text into the relay before the search stream subscribes. Pending results are consumed
	 * last and may navigate away.
	 */
	override fun onResumePresenter() {
		super.onResumePresenter()
		showFavouritesEntry()
		showHeader()
		bindSearchStream()
		handleResultLoader()
	}

	override fun onViewWillAppear() {
		super.onViewWillAppear()
		showHeader()
	}

	/**
	 * takeState consumes each pending result. A place selection is handed on under the same key
	 * and this screen finishes. An address-selector result is routed by its kind.
	 */
	private fun handleResultLoader() {
		(resultLoader.takeState(PlaceActionListener::class) as PlaceSelectionAction?)?.let { placeSelectionAction ->
			resultStateSaver.putState(PlaceActionListener::class, placeSelectionAction)
			navigator.finish()
		}
		(resultLoader.takeState(SuggestionsView::class) as AddressSelectorScreenState?)?.let { locationOnly ->
			when (locationOnly) {
				is AddressSelectorScreenState.LocationOnly -> navigateToAddressSelector(locationOnly.addressSelectorLocation)
				is AddressSelectorScreenState.WithScreenConfig -> {
					// A screen-config result without a map location is dropped, and no navigation
					// happens.
					val location = locationOnly.addressSelectorLocation.locationFromMap ?: return
					val configuration = locationOnly.screenConfig
					navigateToEditLocation(configuration, location)
				}
			}
		}
	}

	// UI Output
	fun showHeader() {
		// Prefills both the relay and the search box when the state carries an initial search.
		state.initialSearch?.also { suggestionText ->
			queryRelay.setAndEmit(suggestionText)
			view?.setSearchText(suggestionText)
		}
		view?.showProgress()
		view?.setScreenTitle(state.locationScreenConfig.suggestionsTitleRes)
		view?.setSearchBoxHint(state.locationScreenConfig.selectOnMapTitleRes)
	}

	/**
	 * The Google attribution is shown only when at least one suggestion has the GOOGLE source.
	 */
	fun showSuggestions(suggestionsFetched: List<SuggestedLocation>) {
		showLocations(suggestionsFetched)
		if (suggestionsFetched.containsGoogleSuggestions()) {
			view?.showGoogleAttribution()
		} else {
			view?.hideSuggestionsList()
		}
	}

	fun showErrorState() {
		view?.showLocationItems(persistentListOf(SuggestionState.Error))
	}

	fun showEmptyState() {
		// Shown while a query is pending: the optional map entry, followed by a Searching
		// placeholder.
		val items = buildList<SuggestionState> {
			if (state.addressFieldFlag) {
				add(SuggestionState.AddLocationFromMap)
			}

			add(SuggestionState.Searching(""))
		}.toPersistentList()
		view?.showLocationItems(items)
	}

	fun showLocations(suggestions: List<SuggestedLocation>) {
		val items = buildList<SuggestionState> {
			if (state.addressFieldFlag) {
				add(SuggestionState.AddLocationFromMap)
			}
			// Emptiness is checked before filtering. A list holding only add-home or add-work
			// entries therefore shows neither NotFound nor any Found rows.
			if (suggestions.isEmpty()) {
				add(SuggestionState.NotFound)
			}
			// For example, with the map flag on and three suggestions, one of them add-home, the
			// list becomes [AddLocationFromMap, Found, Found]. Missing ids and titles become empty
			// strings.
			val foundState = suggestions
				.filterNot { suggestion -> suggestion.isAddHome || suggestion.isAddWork }
				.map { suggestion ->
					SuggestionState.Found(
						element = LocationElement(
							id = suggestion.locationIdentifier ?: "",
							locationIdentifier = suggestion.locationIdentifier ?: "",
							title = suggestion.title ?: "",
							subtitle = suggestion.subtitle ?: UNDEFINED_SUBTITLE,
							type = SuggestionMapper.getSuggestionType(suggestion),
							point = suggestion.point?.toList(),
							false,
							isFavorite = suggestion.isFavorite,
							tag = suggestion.tag,
							isPredicted = !suggestion.comesFromGoogle,
							isPrivate = suggestion.isPrivate
						)
					)
				}

			addAll(foundState)
		}

		view?.showLocationItems(items.toPersistentList())
	}

	fun showFavouritesEntry() {
		val items = if (state.addressFieldFlag) {
			persistentListOf(SuggestionState.AddLocationFromMap)
		} else {
			persistentListOf()
		}
		view?.showLocationItems(items)
	}

	/**
	 * A query failure falls back to the searching placeholder, while a thrown failure shows the
	 * error row.
	 */
	fun showSuggestionsError(error: PlaceSearchFailure) {
		loggerOf(this).d("Error getting suggestions")
		view?.hideSuggestionsList()
		when (error) {
			is PlaceSearchFailure.QueryFailure -> showEmptyState()
			is PlaceSearchFailure.ThrowableFailure -> showErrorState()
		}
	}

	// User Events
	fun onBackPressed() {
		view?.hideKeyboard {
			myPlacesNavigator.goBack()
		}
	}

	fun clearQuery() {
		queryRelay.reemitCurrent()
	}

	open fun onLocationSelected(locationElement: LocationElement) {
		// The selection runs only after the keyboard has hidden. The chosen element is rebuilt as
		// a Google-sourced SuggestedLocation, and its favorite flag is carried into isNumerable.
		view?.hideKeyboard {
			val addressSelectorLocation = AddressSelectorLocation(
				SuggestedLocation(
					title = locationElement.title,
					subtitle = locationElement.subtitle,
					locationIdentifier = locationElement.locationIdentifier,
					source = IdentityProvider.GOOGLE,
					point = locationElement.point?.let { Point(it) },
					tag = locationElement.tag,
					isNumerable = locationElement.isFavorite,
					isPrivate = locationElement.isPrivate,
				)
			)
			// The duplicate lookup runs only for saved-place configs with the address-field flag
			// on. Every other case confirms directly.
			when (state.locationScreenConfig.isSavedPlace() && state.addressFieldFlag) {
				true -> checkForDuplicates(addressSelectorLocation)
				false -> confirmSelection(addressSelectorLocation)
			}
		}
	}

	fun onQueryTextChanged(queryString: String) {
		showEmptyState()
		queryRelay.setAndEmit(queryString)
		// The clear button is visible exactly when the query is non-empty.
		if (queryString.isNotEmpty()) view?.showClearButton() else view?.hideClearButton()
	}

	fun onAddPlaceClicked() {
		view?.hideKeyboard()
		navigator.updateLocationOnMap(state.locationScreenConfig, state.locationOnMap)
	}

	// Search
	fun bindSearchStream() {
		// Starts from the journey origin, else the device position, until one fresh device fix
		// replaces it; every query is paired with the latest point.
		val currentPoint = getNordaVanUIUseCase.value.originPoint ?: getDevicePosition.currentPoint()

		// Subscribes for a single position update (watchPosition argument 100f). With a known
		// point, that point is emitted first. Without one, the stream waits up to 6 seconds and
		// then falls back to Point.getZero().
		val updatedDevicePosition = getDevicePosition
			.watchPosition(100f)
			.take(1)
			.let { updatePositions ->
				currentPoint?.let { updatePositions.startWith(it) }
					?: updatePositions.timeout(6, TimeUnit.SECONDS)
						.onErrorResumeNext(Observable.just(Point.getZero()))
			}

		// The 400 ms debounce on the background scheduler collapses fast typing into one search.
		// combineLatest emits nothing until a point is available, and after that it reuses the
		// latest point for every query.
		queryRelay
			.asObservable()
			.debounce(
				400,
				TimeUnit.MILLISECONDS,
				threadScheduler.backgroundScheduler()
			)
			.doOnNext(::onQueryUpdated)
			.let { queries -> Observables.combineLatest(queries, updatedDevicePosition) }
			.map { (query, point) ->
				SearchData(
					searchQuery = query,
					searchSource = SearchSource.DESTINATION,
					originPoint = point
				)
			}
			.let(getSuggestedLocations::transform)
			.subscribe { result ->
				when (result) {
					is Either.Right -> showSuggestions(result.getRightOrThrow().suggestions)
					is Either.Left -> showSuggestionsError(result.getLeftOrThrow())
				}
			}
			.addTo(disposables)
	}

	// Overridden by subclasses to react to query changes
	open fun onQueryUpdated(text: String): Unit = Unit

	/**
	 * True only when at least one suggestion has the GOOGLE source, so an empty list gives false.
	 */
	fun List<SuggestedLocation>.containsGoogleSuggestions() =
		isNotEmpty() and any { it.source == IdentityProvider.GOOGLE }

	fun hideProgress() {
		view?.hideProgressIndicator()
	}

	// Navigation
	fun checkDuplicatesForAddress(addressSelectorLocation: AddressSelectorLocation) {
		// Each location the repository emits is treated as an existing duplicate and alerted. An
		// error, or a missing identifier, confirms the selection instead.
		addressSelectorLocation.getLocationIdentifier()
			?.let { identifier ->
				checkForDuplicateFavouritesUseCase
					.getLocationById(identifier)
					.subscribeBy(
						onError = { onDuplicateCheckError(addressSelectorLocation) },
						onNext = { showDuplicateAlert(it) }
					).addTo(disposables)
			}
			?: onDuplicateCheckError(addressSelectorLocation)
	}

	fun checkDuplicatesForPoint(point: Point, addressSelectorLocation: AddressSelectorLocation) {
		checkForDuplicateFavouritesUseCase
			.getLocationByPoint(point)
			.subscribeBy(
				onError = { onDuplicateCheckError(addressSelectorLocation) },
				onNext = { showDuplicateAlert(it) }
			).addTo(disposables)
	}

	/**
	 * An autocomplete point is preferred for the lookup. Without one, the lookup falls back to the
	 * location identifier.
	 */
	fun checkForDuplicates(addressSelectorLocation: AddressSelectorLocation) {
		val point = addressSelectorLocation.locationFromAutocomplete?.point
		when {
			point != null -> checkDuplicatesForPoint(point, addressSelectorLocation)
			else -> checkDuplicatesForAddress(addressSelectorLocation)
		}
	}

	fun onDuplicateCheckError(addressSelectorLocation: AddressSelectorLocation) {
		loggerOf(this).e("Error checking for duplicates")
		confirmSelection(addressSelectorLocation)
	}

	fun showDuplicateAlert(location: Location) {
		view?.showDuplicateDialog(buildDuplicateAlert(location))
	}

	/**
	 * The edit action opens the existing location, with its kind derived from its tag. The go-back
	 * option has no click handler.
	 */
	fun buildDuplicateAlert(location: Location) = BottomSheetDialogConfiguration(
		title = resourcesProvider.getString2(R.string.my_places_alert_duplicate_title),
		description = buildDuplicateSubtitle(location),
		null,
		actions = listOf(
			BottomSheetDynamicOptionItem(
				text = resourcesProvider.getString2(R.string.my_places_alert_duplicate_edit_button_title),
				onClicked = { navigateToEditLocation(resolveFavouriteType(location), location) }
			)
		),
		extraAction = BottomSheetDynamicOptionItem(text = resourcesProvider.getString2(R.string.general_go_back))
	)

	/**
	 * Builds the subtitle by splitting the formatted text around the address and then the name, so
	 * both can be bolded. For example, "Save 1 Main St as Gym?" splits into "Save ", " as " and
	 * "?".
	 */
	fun buildDuplicateSubtitle(location: Location): SpannableStringBuilder {
		val subtitle = resourcesProvider.getString(
			R.string.my_places_alert_duplicate_subtitle,
			location.address ?: "",
			location.name ?: ""
		)

		val subtitleSplit = subtitle.split(location.address ?: "")
		val previousAddText = subtitleSplit[0]
		val remainingText = subtitleSplit[1]
		val endAddText = remainingText.split(location.name ?: "")[0]
		val suggestedText = remainingText.split(location.name ?: "")[1]

		return SpannableStringBuilder()
			.append(previousAddText)
			.bold { append(location.address ?: "") }
			.append(endAddText)
			.bold { append(location.name ?: "") }
			.append(suggestedText)
	}

	/**
	 * With showLocationOnMap set, the location goes back into the my-places flow. Otherwise it is
	 * returned to the address selector without a name prompt.
	 */
	fun navigateToAddressSelector(addressSelectorLocation: AddressSelectorLocation) {
		if (state.showLocationOnMap) {
			myPlacesNavigator.handleResult(
				MyPlaceDetailAction.SelectAddressSelectorAction(
					addressSelectorLocation
				)
			)
		} else {
			navigator.returnLocation(addressSelectorLocation, state.locationScreenConfig)
		}
	}

	/**
	 * Same branching as navigateToAddressSelector, but the selector path passes the config's
	 * shouldAskAboutName.
	 */
	fun confirmSelection(addressSelectorLocation: AddressSelectorLocation) {
		if (state.showLocationOnMap) {
			myPlacesNavigator.handleResult(MyPlaceDetailAction.SelectAddressSelectorAction(addressSelectorLocation))
		} else {
			navigator.returnLocationWithNamePrompt(
				addressSelectorLocation,
				state.locationScreenConfig,
				state.locationScreenConfig.shouldAskAboutName
			)
		}
	}

	/**
	 * Always opens the place configuration in edit mode, and marks that the request came from a
	 * duplicate alert.
	 */
	fun navigateToEditLocation(kind: AddressKind, location: Location) {
		myPlacesActivityNavigator.openPlaceConfiguration(
			PlaceConfiguration(
				location = location,
				placeType = PlaceType.from(kind),
				mode = MyPlaceDetailMode.Edit
			),
			duplicateAlertFlag = true
		)
	}

	/**
	 * Exact, case-sensitive match on the tag. A null tag or any other value maps to Favorite.
	 */
	fun resolveFavouriteType(location: Location) = when (location.tag) {
		"home" -> AddressKind.Home
		"work" -> AddressKind.Work
		else -> AddressKind.Favorite
	}

	// View state
	override fun logUnexpectedDestroy() {
		super.logUnexpectedDestroy()
		// Stores the current state so that a later popViewState in the delegate can restore it.
		saveViewState()
	}

	fun saveViewState() {
		viewStateSaver.saveViewState(SuggestionsView::class, state)
	}
}
