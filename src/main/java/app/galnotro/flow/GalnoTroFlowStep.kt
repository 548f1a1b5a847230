/*
 * Sealed set of two UiAction steps, each a singleton whose toString drops the Step suffix.
 */
package app.galnotro.flow

import app.mvi.UiAction

sealed class GalnoTroFlowStep : UiAction {
    data object GoToAddGalnoTroStep : GalnoTroFlowStep() {
        override fun toString() = "GoToAddGalnoTro"
    }

    data object ContinueStep : GalnoTroFlowStep() {
        override fun toString() = "Continue"
    }
}
