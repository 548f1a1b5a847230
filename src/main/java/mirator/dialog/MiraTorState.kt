package mirator.dialog

import app.mvi.ViewEvent

/**
 * Pairs a status, Loading by default, with default-built content.
 */
data class MiraTorState(
    val stateName: MiraTorState2 = MiraTorState2.Loading,
    val content: MiraTorStateContent = MiraTorStateContent(),
) : ViewEvent
