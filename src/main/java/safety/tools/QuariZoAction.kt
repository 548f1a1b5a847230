/*
 * Two UI actions for the QuariZo screen, both stateless singletons.
 */
package safety.tools

import app.mvi.UiAction

sealed class QuariZoAction : UiAction {

    data object GoBack : QuariZoAction()

    data object Understand : QuariZoAction()
}
