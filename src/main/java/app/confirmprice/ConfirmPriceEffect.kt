package app.confirmprice

import app.gardafen.AuthChallengeType
import app.journey3.NordaVan
import app.mvi.UiAction
import journey.creation.NordaVanUI

sealed class ConfirmPriceEffect : UiAction {
    data class RenderMarkers(val nordaVanUI: NordaVanUI) : ConfirmPriceEffect()
    data object ShowGenericError : ConfirmPriceEffect()
    /**
     * Both SCA dialogs carry the same payload: a nordaVan that may be null, plus the
     * AuthChallengeType involved.
     */
    data class ShowSCAErrorDialog(val nordaVan: NordaVan?, val action: AuthChallengeType) : ConfirmPriceEffect()
    data class ShowSCATimeoutDialog(val nordaVan: NordaVan?, val action: AuthChallengeType) : ConfirmPriceEffect()
}
