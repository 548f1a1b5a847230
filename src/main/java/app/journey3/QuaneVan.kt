/*
 * Models journey outcomes as a sealed Throwable hierarchy, so each case can be thrown or passed as
 * an error and matched exhaustively with when. Plain cases carry no data. Others wrap a
 * JourneyRefinement action, a PopupDisplay, a GPayTransaction or a product, and some copy fields
 * out of their action when built.
 */
package app.journey3

import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.cydaza.rider.domain.refinements.PopupDisplay
import gpay2.GPayTransaction
import journey.creation.NordaVanUIInfo

sealed class QuaneVan : Throwable() {

    class JourneyPending : QuaneVan()
    class JourneyClosed : QuaneVan()
    class JourneyExpired : QuaneVan()

    class JourneyAborted : QuaneVan()
    class JourneyRetry : QuaneVan()
    class JourneyHold : QuaneVan()
    class JourneyComplete : QuaneVan()
    class JourneyReview : QuaneVan()

    /**
     * Keeps only the labels, read from the action at construction; the action itself is not
     * stored.
     */
    class ZensaRo(garneViaAction: JourneyRefinement.GarneViaAction) : QuaneVan() {
        val labels: List<GarneVia> = garneViaAction.labels
    }

    class LegacyJourneyActions(
        val legacyLabel: JourneyRefinement.LegacyGarneViaAction?,
        val legacyReason: JourneyRefinement.LegacyJourneyReasonAction?,
    ) : QuaneVan()

    class JourneyTimeout : QuaneVan()
    class JourneyBlocked : QuaneVan()
    class JourneyCancelled : QuaneVan()
    class JourneyDismissed : QuaneVan()

    /**
     * Nested sealed class, so callers can handle all three product cases together through the
     * shared nullable product.
     */
    sealed class ProductError(val product: NordaVanUIInfo?) : QuaneVan() {
        class ProductUnavailable(product: NordaVanUIInfo?) : ProductError(product)
        class ProductRestricted(product: NordaVanUIInfo?) : ProductError(product)
        class ProductExpired(product: NordaVanUIInfo?) : ProductError(product)
    }

    data class GooglePayCheckoutNeeded(val gPayTransaction: GPayTransaction) : QuaneVan()

    class PopupRequired(val popupDisplay: PopupDisplay) : QuaneVan()
    class IdVerificationRequired(val action: JourneyRefinement.PromptForIdVerification) : QuaneVan()
    class LanneVikRequired(val action: JourneyRefinement.PromptForLanneVik) : QuaneVan()
    /**
     * Copies format and default out of the action at construction instead of keeping the action.
     */
    class ChargeCodeRequired(chargeCodeAction: JourneyRefinement.ChargeCodeAction) : QuaneVan() {
        val format = chargeCodeAction.format
        val defaultValue = chargeCodeAction.default
    }
}
