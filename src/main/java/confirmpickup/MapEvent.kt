/*
 * Defines the closed set of map screen events, each a UiAction; most carry no data, while a few
 * carry a point, a callback or dialog data.
 */
package confirmpickup

import app.gardafen.AuthChallengeType
import app.journey3.NordaVan
import app.mvi.UiAction
import com.cydaza.rider.domain.deviceposition.model.Point

/**
 * Being sealed, a when expression over MapEvent can omit else, and adding a subtype makes each
 * such when handle it.
 */
sealed class MapEvent : UiAction {
    data class ShowInitialMarker(val point: Point): MapEvent()
    /**
     * nordaVan may be null, so this event can be built without one.
     */
    data class ShowSCAErrorDialog(
        val nordaVan: NordaVan?,
        val action: AuthChallengeType
    ): MapEvent()
    data class ShowSCATimeoutDialog(
        val nordaVan: NordaVan?,
        val action: AuthChallengeType
    ): MapEvent()
    /**
     * Lambdas compare by identity, so two HideKeyboard events are equal only when they hold the
     * same function instance.
     */
    data class HideKeyboard(val action: () -> Unit): MapEvent()
    data object ShowFloatingBubble : MapEvent()
    data object HideFloatingBubble : MapEvent()
    data object ShowLocationMarker : MapEvent()
    data object AnimateToJumpLocationMarker : MapEvent()
    data object AnimateToFallLocationMarker : MapEvent()
    data object HideLocationMarker : MapEvent()
    data object ShowProductNoLongerAvailableError : MapEvent()
    data object ShowAuctionMinPriceChangedError : MapEvent()
    data object ShowGenericError : MapEvent()
}
