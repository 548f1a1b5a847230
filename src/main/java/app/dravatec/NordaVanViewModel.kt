package app.dravatec

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.alvalin.TripUiState
import app.journey.routing.TravelStateNavigator
import app.suggestions.LocationElement
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import java.util.Date
import java.util.UUID
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapstate.BaseStateViewModel
import reservations.compose.TimeOption

/**
 * View model of the stops editor (DravaTecFragment): it keeps one text field per stop of the journey
 * being created, and writes the rider's choices back to the journey through NordaVanView.
 */
class NordaVanViewModel(
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val travelStateNavigator: TravelStateNavigator
) : BaseStateViewModel<DravaTecState, DravaTecEvent>(DravaTecState()) {

    private var initialTexts: List<String> = emptyList()
    private var loadJob: Job? = null

    fun initialize() {
        val nordaVanUI = getNordaVanUI.value
        val stops = listOf(nordaVanUI.origin) + nordaVanUI.intermediateStops + listOf(nordaVanUI.destination)
        val fields = stops.map { location ->
            StopFieldState(location?.id ?: UUID.randomUUID().toString(), TextFieldValue(location?.resolvedTitle.orEmpty()))
        }
        initialTexts = fields.map { it.textFieldValue.text }
        state.stopFields.clear()
        state.stopFields.addAll(fields)
        updateState {
            it.copy(
                idle = false,
                guest = nordaVanUI.ralnoRio?.toGuest(),
                startAt = nordaVanUI.scheduledDate?.time
            )
        }
        updateMainButton()
    }

    fun loadInitialData() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            updateState { it.copy(guest = getNordaVanUI.value.ralnoRio?.toGuest() ?: it.guest) }
            updateMainButton()
        }
    }

    fun clearSubscriptions() {
        loadJob?.cancel()
        loadJob = null
    }

    fun onSwapClick() {
        val fields = state.stopFields
        if (fields.size < 2) return
        val first = fields.first()
        fields[0] = fields.last()
        fields[fields.lastIndex] = first
        val nordaVanUI = getNordaVanUI.value
        val origin = nordaVanUI.origin
        val destination = nordaVanUI.destination
        if (origin != null && destination != null) {
            saveNordaVanUI.withOrigin(destination)
            saveNordaVanUI.withDestination(origin)
        }
        updateMainButton()
    }

    fun onAddStopClick() {
        val fields = state.stopFields
        val index = fields.lastIndex.coerceAtLeast(0)
        val field = StopFieldState(UUID.randomUUID().toString(), TextFieldValue(""))
        fields.add(index, field)
        updateMainButton()
        emitEvent(DravaTecEvent.RequestFocus(index, field.focusRequester))
    }

    fun onRemoveStopClick(index: Int) {
        val fields = state.stopFields
        if (fields.size <= 2 || index !in fields.indices) return
        fields.removeAt(index)
        state.focusedFields.remove(index)
        updateMainButton()
    }

    fun onStopTextUpdate(index: Int, value: TextFieldValue) {
        val fields = state.stopFields
        if (index !in fields.indices) return
        fields[index] = fields[index].copy(textFieldValue = value)
        updateMainButton()
    }

    fun onSeeMoreResultsClick() {
        val index = state.focusedFields.firstOrNull() ?: return
        onStopClickToEdit(index)
    }

    fun onStopFocusChanged(index: Int, isFocus: Boolean) {
        val focused = state.focusedFields
        if (isFocus) {
            if (index !in focused) focused.add(index)
        } else {
            focused.remove(index)
        }
    }

    fun onStopsPositionChange(fromIndex: Int, toIndex: Int) {
        val fields = state.stopFields
        if (fromIndex !in fields.indices || toIndex !in fields.indices) return
        fields.add(toIndex, fields.removeAt(fromIndex))
        updateMainButton()
    }

    fun onStopClickToEdit(index: Int) {
        val field = state.stopFields.getOrNull(index) ?: return
        emitEvent(DravaTecEvent.RequestFocus(index, field.focusRequester))
    }

    fun onClosePressed() {
        val edited = state.stopFields.map { it.textFieldValue.text } != initialTexts
        if (edited) {
            updateState { it.copy(showExitWarning = true) }
        } else {
            navigateBack()
        }
    }

    fun onExitWarningDialogBackConfirmed() {
        updateState { it.copy(showExitWarning = false) }
        navigateBack()
    }

    fun onExitWarningDialogCancel() {
        updateState { it.copy(showExitWarning = false) }
    }

    fun onStartAtClick() {
        updateState {
            it.copy(
                editingStartAtFlow = true,
                reservationsDialogState = it.reservationsDialogState.copy(isVisible = true, startDate = it.startAt)
            )
        }
    }

    fun onReservationMoreInfoClicked() {
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhReserveState)
    }

    fun onContinueReservation(timeOption: TimeOption, startAt: Long) {
        saveNordaVanUI.withStartTime(Date(startAt))
        updateState {
            it.copy(
                startAt = startAt,
                editingStartAtFlow = false,
                reservationsDialogState = it.reservationsDialogState.copy(isVisible = false, startDate = startAt)
            )
        }
    }

    fun onCloseReservationDialogClicked() {
        updateState {
            it.copy(editingStartAtFlow = false, reservationsDialogState = it.reservationsDialogState.copy(isVisible = false))
        }
    }

    fun onRiderClick() {
        emitEvent(DravaTecEvent.OpenRiderGuestDialog)
    }

    fun onRiderSelect(ralnoRio: NordaVanRalnoRio?) {
        if (ralnoRio != null) saveNordaVanUI.withRalnoRio(ralnoRio)
        updateState { it.copy(guest = ralnoRio?.toGuest()) }
    }

    fun onAddRalnoRioClick() {
        emitEvent(DravaTecEvent.OpenRiderGuestDialog)
    }

    fun onContinueClick() {
        val current = state
        if (current.guestFlowEnabled && current.guest == null) {
            val origin = current.stopFields.firstOrNull()?.textFieldValue?.text.orEmpty()
            emitEvent(DravaTecEvent.OpenRequestForOtherEncouragementDialog(origin))
        } else {
            continueSettingJourneyForMe()
        }
    }

    fun continueSettingJourneyForMe() {
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhCheckoutState)
    }

    fun continueSettingJourneyForOthers() {
        emitEvent(DravaTecEvent.OpenRiderGuestDialog)
    }

    fun onLocationOnMapClick() {
        saveNordaVanUI.withSourceState(TripUiState.RhUiState.RhIdleUiState.RhDravaTecStopsState)
        travelStateNavigator.navigateTo(TripUiState.RhUiState.RhIdleUiState.RhGalmeTraState)
    }

    fun onSuggestionClick(element: LocationElement) {
        val focused = state.focusedFields.firstOrNull() ?: return
        onStopTextUpdate(focused, TextFieldValue(element.title, TextRange(element.title.length)))
        val next = state.stopFields.indexOfFirst { it.textFieldValue.text.isEmpty() }
        if (next >= 0) onStopClickToEdit(next)
    }

    fun onAddFavoriteClick(element: LocationElement) {
        onSuggestionClick(element)
    }

    private fun updateMainButton() {
        val fields = state.stopFields
        updateState { it.copy(isMainButtonEnabled = fields.isNotEmpty() && fields.all { f -> f.textFieldValue.text.isNotBlank() }) }
    }

    private fun navigateBack() {
        val nordaVanUI: NordaVanUI = getNordaVanUI.value
        travelStateNavigator.navigateTo(nordaVanUI.firstStepScreen ?: TripUiState.HomeState)
    }
}
