/*
 * ViewEvent holding the current QuariZoUiModel, which defaults to loading placeholders.
 */
package app.safety.ui

import app.mvi.ViewEvent

data class QuariZoState(
    val state: QuariZoUiModel = QuariZoUiModel(),
) : ViewEvent
