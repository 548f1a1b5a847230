package airline.loyalty

import app.collections.immutable.StableList
import kotlinx.collections.immutable.persistentListOf as emptyStableList
import app.mvi.ViewEvent

/**
 * Airline Loyalty Program State
 */
data class AirlineLoyaltyState(
    val selectedProgram: AirlineLoyaltyProgramUI = AirlineLoyaltyProgramUI(),
    val availablePrograms: StableList<AirlineLoyaltyProgramUI> = emptyStableList(),
    val selectorDialogState: SelectorDialogState? = null,
    val showUnsavedChangesDialog: Boolean = false,
    val saveEnabled: Boolean = false,
    val contentState: ContentState = ContentState.LOADING,
    val saveInProgress: Boolean = false
) : ViewEvent {
    /**
     * Whether a program is selected
     */
    val hasSelectedProgram: Boolean
        get() = !selectedProgram.isNoLoyaltyProgram
}
