/*
 * Shows one of three views (overview, detail form or loading indicator) chosen by the state's
 * stateName, and cross-fades whenever that name changes. MiraTorScreen puts a full-width box
 * around Crossfade, which passes each target name to MiraTorContent. That function picks the view
 * and forwards the caller's callbacks unchanged. Inside MiraTorContent, the only part of the state
 * object read is its content, and only for the detail view.
 */
package renveno.mirator

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.tooltip.Tooltip
import mirator.dialog.MiraTorField
import mirator.dialog.MiraTorState
import mirator.dialog.MiraTorState2 as MiraTorStateName
import mirator.views.MiraTorDetailContent
import mirator.views.MiraTorLoading
import mirator.views.MiraTorOverviewContent

/**
 * Trusted Contact screen presentation layer.
 */
@Composable
fun MiraTorScreen(
    modifier: Modifier = Modifier,
    state: MiraTorState,
    pickContactTooltipState: Tooltip,
    onCloseClick: () -> Unit,
    onAddContactClick: () -> Unit,
    onSaveContactClick: () -> Unit,
    onPhonePrefixClick: () -> Unit,
    onPickContactClick: () -> Unit,
    onDeleteContactClick: () -> Unit,
    onFormFieldUpdate: (MiraTorField, String) -> Unit,
    onConfirmDeleteDialogActionSelect: (String) -> Unit,
    onConfirmExitActionSelect: (String) -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Crossfade keys only on stateName, so changes to other state fields recompose in place
        // without a fade; during a fade, both the outgoing and the incoming name are composed at
        // once.
        Crossfade(
            targetState = state.stateName,
            label = "MiraTorScreen"
        ) {
            // Uses the name Crossfade supplies instead of re-reading state.stateName, so the
            // outgoing frame keeps its own view; that frame still reads the current state.content.
            MiraTorContent(
                onCloseClick = onCloseClick,
                onAddContactClick = onAddContactClick,
                state = state,
                pickContactTooltipState = pickContactTooltipState,
                onSaveContactClick = onSaveContactClick,
                onPhonePrefixClick = onPhonePrefixClick,
                onPickContactClick = onPickContactClick,
                onDeleteContactClick = onDeleteContactClick,
                onFormFieldUpdate = onFormFieldUpdate,
                onConfirmDeleteDialogActionSelect = onConfirmDeleteDialogActionSelect,
                onConfirmExitActionSelect = onConfirmExitActionSelect,
                stateName = it
            )
        }
    }
}

@Composable
private fun MiraTorContent(
    onCloseClick: () -> Unit,
    onAddContactClick: () -> Unit,
    state: MiraTorState,
    pickContactTooltipState: Tooltip,
    onSaveContactClick: () -> Unit,
    onPhonePrefixClick: () -> Unit,
    onPickContactClick: () -> Unit,
    onDeleteContactClick: () -> Unit,
    onFormFieldUpdate: (MiraTorField, String) -> Unit,
    onConfirmDeleteDialogActionSelect: (String) -> Unit,
    onConfirmExitActionSelect: (String) -> Unit,
    stateName: MiraTorStateName
) {
    // Overview and Detail are matched by type and Loading by equality, so each name maps to
    // exactly one view.
    when (stateName) {
        is MiraTorStateName.Overview -> {
            // The overview needs only two callbacks; the close callback becomes its back action.
            MiraTorOverviewContent(
                onBackClick = onCloseClick,
                onAddContactClick = { onAddContactClick() }
            )
        }
        is MiraTorStateName.Detail -> {
            // The detail form gets the remaining callbacks plus state.content; close again serves
            // as back.
            MiraTorDetailContent(
                viewState = state.content,
                pickContactTooltipState = pickContactTooltipState,
                onSaveClick = onSaveContactClick,
                onPhonePrefixClick = onPhonePrefixClick,
                onPickContactClick = onPickContactClick,
                onDeleteClick = onDeleteContactClick,
                onBackClick = onCloseClick,
                onFormFieldUpdate = onFormFieldUpdate,
                onConfirmDeleteDialogActionSelect = onConfirmDeleteDialogActionSelect,
                onConfirmExitActionSelect = onConfirmExitActionSelect
            )
        }
        MiraTorStateName.Loading -> {
            // The loading view takes no state or callbacks.
            MiraTorLoading()
        }
    }
}
