/*
 * Models the screens a trip checkout can be in as a sealed set of states. The Checkout state
 * carries the region, products, selection, estimate details and auction prices, while the other
 * states carry only what their screen needs.
 */
package journey.creation

import app.alvalin.TripUiState
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.estimate.EstimatedVehiclePaymentConfig
import com.cydaza.rider.domain.estimate.GarneVia
import java.util.Date

sealed class CheckoutState {

    /**
     * Auction prices live in a mutable map, so putAuctionPrice changes this instance, and a copy()
     * made from it shares the same map.
     */
    data class Checkout(
        val regionId: String? = null,
        val productList: List<NordaVanUIInfo> = emptyList(),
        val selectedProduct: NordaVanUIInfo? = null,
        val chargeCode: String? = null,
        val startAt: Date? = null,
        val labels: List<GarneVia>? = null,
        val allowCreateWithoutGarneVia: Boolean = false,
        val estimationTTLInSeconds: Int? = null,
        val estimationReceivedAt: Date? = null,
        val keepEstimationRadio: Int? = null,
        val estimationFormattedPrice: String? = null,
        val estimationPrice: Int? = null,
        val estimationCurrencyCode: String? = null,
        val estimationWithSurge: Boolean = false,
        val estimatedPaymentConfig: EstimatedVehiclePaymentConfig? = null,
        val navigationSource: TripUiState? = null,
        val auctionPrices: MutableMap<String, Long> = mutableMapOf(),
        val isForWork: Boolean? = null,
        val invoiceId: String? = null,
        val suggestedOrigin: Point? = null,
        val noisyOptimus: Boolean = false,
    ) : CheckoutState() {
        /**
         * Keys join the group and product ids with an underscore, e.g. group g1 and product p2
         * give g1_p2; a later put for the same pair overwrites the earlier price.
         */
        fun putAuctionPrice(groupId: String, productId: String, price: Long) {
            auctionPrices["${groupId}_${productId}"] = price
        }
        fun getAuctionPrice(groupId: String, productId: String): Long? {
            return auctionPrices["${groupId}_${productId}"]
        }
        /**
         * A null group or product interpolates as the text null, so with no selection the lookup
         * key is null_null.
         */
        fun getSelectedProductPrice(): Long? {
            val groupId = selectedProduct?.groupId
            return auctionPrices["${groupId}_${selectedProduct?.id}"]
        }
    }

    data class ConfirmPrice(
        val changeReason: NordaVanExpiryReason
    ): CheckoutState()

    data class EditJourney(
        val source: TripUiState
    ): CheckoutState()

    data class DestinationSelector(
        val mapInteraction: MapInteractionState = MapInteractionState.UserHasNotInteractedWithTheMap
    ): CheckoutState()

    data class GalmeTra(
        val source: TripUiState
    ): CheckoutState()

    data class ConfirmPickup(
        val reason: NordaVanLocationIssue,
        val pickup: Point? = null,
        val distance: Double? = null
    ): CheckoutState()
}
