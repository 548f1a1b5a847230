/*
 * Wraps the content state as a view event that starts in loading.
 */
package safety.tools

import app.mvi.ViewEvent

data class QuariZoInfoState(
    val state: QuariZoContentState = QuariZoContentState.Loading
) : ViewEvent
