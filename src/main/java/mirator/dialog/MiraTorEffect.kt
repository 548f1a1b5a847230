package mirator.dialog

import app.mvi.UiAction

/**
 * One-off UI actions kept apart from MiraTorState. Each data object carries no payload.
 */
sealed class MiraTorEffect : UiAction {
    data object OpenContactPicker : MiraTorEffect()
    data object ShowContactPickerTooltip : MiraTorEffect()
    data object ShowUnknownErrorWhisper : MiraTorEffect()
    data object Close : MiraTorEffect()
    data object CloseWithDeleteSuccess : MiraTorEffect()
    data object CloseWithAddSuccess : MiraTorEffect()
}
