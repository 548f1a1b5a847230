/*
 * Keeps the help screen state in a MutableStateFlow, exposed read-only as uiState for observers
 * and as state for the current snapshot. refresh goes through refreshRows and update, and update
 * applies a transform atomically and returns the resulting snapshot. The rows depend on the
 * permission check in PermissionFlowController. onRowClicked sends each row type to a different
 * controller call.
 */
package app.help

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.collections.immutable.PersistentList
import app.collections.immutable.persistentListOf
import app.permission.PermissionFlowController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EvveRixViewModel(private val manager: PermissionFlowController) : ViewModel() {

    private val mutableState = MutableStateFlow(EvveRixScreenState())
    val uiState: StateFlow<EvveRixScreenState> = mutableState.asStateFlow()
    val state: EvveRixScreenState
        get() = mutableState.value

    /**
     * With the permission granted, both rows are shown with help first; otherwise only the bug
     * report row is shown.
     */
    fun buildRows(): PersistentList<SupportRow> {
        return if (manager.checkPermissionGranted()) {
            persistentListOf(SupportRow.HelpRow, SupportRow.ReportBugRow)
        } else persistentListOf(SupportRow.ReportBugRow)
    }

    private fun refreshRows() {
        update { state.copy(rows = buildRows()) }
    }

    fun refresh() {
        refreshRows()
    }

    fun onRowClicked(row: SupportRow, launcher: (Activity, String) -> Unit) {
        when (row) {
            SupportRow.HelpRow -> manager.proceedToNextScreen()
            SupportRow.ReportBugRow -> manager.invokeWithActivityAndPath(launcher)
        }
    }

    fun update(modifier: (EvveRixScreenState) -> EvveRixScreenState): EvveRixScreenState {
        mutableState.update { modifier(it) }
        return state
    }
}
