/*
 * UiAction routes: navigate to a chosen SafetyToolItem, or go back.
 */
package app.safety.ui

import app.mvi.UiAction

sealed class QuariZoRoute : UiAction {

    data class NavigateToItem(val item: SafetyToolItem) : QuariZoRoute()

    data object GoBack : QuariZoRoute()
}
