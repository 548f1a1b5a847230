/*
 * Defines the analytics events for a hire journey as a sealed hierarchy under JourneyEvent. Each
 * subtype fixes its event name string and builds its property map from its constructor arguments
 * in the superclass constructor call. Companion objects supply these maps, and sealed
 * AnalyticsPropertyName subclasses supply the keys. Shared pieces are combined with Map.plus,
 * while the auction and Alsalor builders leave out any key whose argument is null. The result is
 * an AnalyticsEvent holding a name and a map of wrapped values.
 */
package app.hire

import advertisement2.AdvertisementBanner2 as AdvertisementBanner
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics2.bannerAnalyticProperties
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper

/**
 * The map is computed inside the superclass constructor call, before any subclass body runs, so
 * every property must be derivable from constructor arguments through companion functions rather
 * than from instance state.
 */
sealed class JourneyEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    /**
     * Both functions yield a single-entry map; buildProperties just forwards to journeyProperties
     * on the factory passed in, so journeyId "j1" gives one entry, journey_id mapped to the
     * wrapped "j1".
     */
    companion object JourneyEventFactory {

        fun buildProperties(
            factory: JourneyEventFactory, journeyId: String
        ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            factory.journeyProperties(journeyId)

        fun journeyProperties(journeyId: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
            mapOf(JourneyProperty.JourneyIdPropertyKey to journeyId.stringWrapper)
    }

    sealed class JourneyProperty(propertyName: String) :
        AnalyticsPropertyName(propertyName) {

        object JourneyIdPropertyKey : JourneyProperty("journey_id")
    }

    /**
     * Although it is nested here, it extends AnalyticsEvent directly, so it is not a JourneyEvent
     * and an exhaustive when over JourneyEvent will not include it; it passes only a name and no
     * property map.
     */
    object HireGotoJaTapEvent : AnalyticsEvent("app-journey_hire_gotoja_tap")

    class HireViewEvent(
        journeyId: String,
        serviceType: String,
        hireTextId: String,
        source: String,
        stopNumber: Int
    ) : JourneyEvent(
        "app-journey_hire_view",
        buildProperties(
            HireViewFactory,
            journeyId,
            serviceType,
            hireTextId,
            source,
            stopNumber
        )
    ) {

        /**
         * This buildProperties overloads the outer two-parameter one by arity, and the
         * six-argument call in the HireViewEvent constructor resolves to it; it forwards to
         * hireViewProperties, which returns five entries with stopNumber wrapped as an int.
         */
        companion object HireViewFactory {

            fun buildProperties(
                factory: HireViewFactory,
                journeyId: String,
                serviceType: String,
                hireTextId: String,
                source: String,
                stopNumber: Int
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                factory.hireViewProperties(journeyId, serviceType, hireTextId, source, stopNumber)

            fun hireViewProperties(
                journeyId: String,
                serviceType: String,
                hireTextId: String,
                source: String,
                stopNumber: Int
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    JourneyProperty.JourneyIdPropertyKey to journeyId.stringWrapper,
                    HireProperty.ServiceTypeProperty to serviceType.stringWrapper,
                    HireProperty.HireTextProperty to hireTextId.stringWrapper,
                    HireProperty.HireSourceProperty to source.stringWrapper,
                    HireProperty.HireStopsProperty to stopNumber.intWrapper()
                )
        }

        /**
         * HireViewCreatedEvent reuses these keys through the HireViewEvent qualifier, so renaming
         * one changes both events.
         */
        sealed class HireProperty(propertyName: String) :
            AnalyticsPropertyName(propertyName) {

            object ServiceTypeProperty : HireProperty("service_type")
            object HireTextProperty : HireProperty("hire_text")
            object HireSourceProperty : HireProperty("source")
            object HireStopsProperty : HireProperty("stops")
        }
    }

    /**
     * Carries the same keys as HireViewEvent except hire_text, then appends the banner's
     * properties; with Map.plus, any banner entry whose key equals one already present replaces
     * it.
     */
    class HireViewCreatedEvent(
        journeyId: String,
        serviceType: String,
        source: String,
        stopNumber: Int,
        ad: AdvertisementBanner?
    ): JourneyEvent(
        "app-journey_hire_view_created",
        HireViewCreatedFactory.buildProperties(
            HireViewCreatedFactory,
            journeyId,
            serviceType,
            source,
            stopNumber
        ) + ad.bannerAnalyticProperties()
    ) {

        companion object HireViewCreatedFactory {

            fun buildProperties(
                factory: HireViewCreatedFactory,
                journeyId: String,
                serviceType: String,
                source: String,
                stopNumber: Int
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                factory.hireViewCreatedProperties(journeyId, serviceType, source, stopNumber)

            fun hireViewCreatedProperties(
                journeyId: String,
                serviceType: String,
                source: String,
                stopNumber: Int
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    JourneyProperty.JourneyIdPropertyKey to journeyId.stringWrapper,
                    HireViewEvent.HireProperty.ServiceTypeProperty to serviceType.stringWrapper,
                    HireViewEvent.HireProperty.HireSourceProperty to source.stringWrapper,
                    HireViewEvent.HireProperty.HireStopsProperty to stopNumber.intWrapper()
                )
        }
    }

    /**
     * Uses the outer two-parameter buildProperties for journey_id and adds the origin and
     * destination entries, giving three keys in total.
     */
    class HireAddressTapEvent(
        journeyId: String,
        originAddress: String,
        destinationAddress: String
    ) : JourneyEvent(
        "app-journey_hire_address_tap",
        buildProperties(
            JourneyEventFactory,
            journeyId
        ) + HireAddressFactory.hireAddressProperties(originAddress, destinationAddress)
    ) {

        companion object HireAddressFactory {

            fun hireAddressProperties(
                originAddress: String,
                destinationAddress: String
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    HireAddressProperty.OriginAddressProperty to originAddress.stringWrapper,
                    HireAddressProperty.DestinationAddressProperty to destinationAddress.stringWrapper
                )
        }

        sealed class HireAddressProperty(propertyName: String) :
            AnalyticsPropertyName(propertyName) {

            object OriginAddressProperty : HireAddressProperty("origin_address")
            object DestinationAddressProperty : HireAddressProperty("destination_address")
        }
    }

    /**
     * Intermediate sealed type so every auction event shares one property builder and key set
     * while still being a JourneyEvent.
     */
    sealed class AuctionEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
        JourneyEvent(name, properties) {

        companion object AuctionEventFactory {

            /**
             * Builds an insertion-ordered map where price and recommended are always present and
             * each nullable argument adds its key only when non-null. For price "100", recommended
             * "90" and journeyId "j1", it yields auction_price, recommended_auction_price and
             * journey_id, with no counteroffer_price, reason or auction_attempt.
             */
            fun auctionProperties(
                price: String,
                attempts: Int? = null,
                recommended: String,
                counterOfferPrice: String? = null,
                reason: String? = null,
                journeyId: String? = null
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = buildMap {
                // Because attempts has a default and sits between price and recommended, callers
                // pass price positionally and must name recommended and every later argument.
                put(AuctionProperty.AuctionPriceProperty, price.stringWrapper)
                attempts?.let { put(AuctionProperty.AuctionAttemptProperty, it.intWrapper()) }
                put(AuctionProperty.RecommendedAuctionPriceProperty, recommended.stringWrapper)
                counterOfferPrice?.let { put(AuctionProperty.CounterofferPriceProperty, it.stringWrapper) }
                reason?.let { put(AuctionProperty.ReasonProperty, it.stringWrapper) }
                journeyId?.let { put(AuctionProperty.JourneyIdProperty, it.stringWrapper) }
            }
        }

        /**
         * JourneyIdProperty carries the same "journey_id" string as
         * JourneyProperty.JourneyIdPropertyKey but is a separate object, so auction maps use this
         * key and not the shared journey key.
         */
        sealed class AuctionProperty(propertyName: String) :
            AnalyticsPropertyName(propertyName) {

            object AuctionPriceProperty : AuctionProperty("auction_price")
            object AuctionAttemptProperty : AuctionProperty("auction_attempt")
            object RecommendedAuctionPriceProperty : AuctionProperty("recommended_auction_price")
            object CounterofferPriceProperty : AuctionProperty("counteroffer_price")
            object ReasonProperty : AuctionProperty("reason")

            object JourneyIdProperty : AuctionProperty("journey_id")
        }
    }

    /**
     * Sends the three always-present values (price, recommended, journeyId) and no counter-offer
     * price or reason.
     */
    class CounterofferPanelViewEvent(
        price: String,
        recommended: String,
        journeyId: String
    ) : AuctionEvent(
        "app-journey_auction_counteroffer_panel_view",
        auctionProperties(price, recommended = recommended, journeyId = journeyId)
    )

    /**
     * Builds the same four-key map as CounterofferRejectEvent and CounterofferExpireEvent; only
     * the event name tells accept, reject and expiry apart.
     */
    class CounterofferAcceptEvent(
        price: String,
        counterOfferPrice: String,
        recommended: String,
        journeyId: String
    ) : AuctionEvent(
        "app-journey_auction_counteroffer_accept_tap",
        auctionProperties(
            price,
            recommended = recommended,
            counterOfferPrice = counterOfferPrice,
            journeyId = journeyId
        )
    )

    /**
     * Its properties match the accept event exactly, so analytics consumers must rely on the name
     * to tell them apart.
     */
    class CounterofferRejectEvent(
        price: String,
        counterOfferPrice: String,
        recommended: String,
        journeyId: String
    ) : AuctionEvent(
        "app-journey_auction_counteroffer_reject_tap",
        auctionProperties(
            price,
            recommended = recommended,
            counterOfferPrice = counterOfferPrice,
            journeyId = journeyId
        )
    )


    /**
     * The only auction event here that supplies reason, adding the reason key next to price,
     * recommended and journey_id.
     */
    class CounterofferPanelCloseReasonEvent(
        price: String,
        reason: String,
        recommended: String,
        journeyId: String
    ) : AuctionEvent(
        "app-journey_auction_counteroffer_panel_close_reason_tap",
        auctionProperties(
            price,
            recommended = recommended,
            reason = reason,
            journeyId = journeyId
        )
    )

    /**
     * Unlike the reason variant, it omits reason, so its map has only price, recommended and
     * journey_id.
     */
    class CounterofferPanelCloseEvent(
        price: String,
        recommended: String,
        journeyId: String
    ) : AuctionEvent(
        "app-journey_auction_counteroffer_panel_close_tap",
        auctionProperties(
            price,
            recommended = recommended,
            journeyId = journeyId
        )
    )

    /**
     * Records the counter-offer price alongside the original and recommended prices when the offer
     * times out.
     */
    class CounterofferExpireEvent(
        price: String,
        counterOfferPrice: String,
        recommended: String,
        journeyId: String
    ) : AuctionEvent(
        "app-journey_auction_counteroffer_expire",
        auctionProperties(
            price,
            recommended = recommended,
            counterOfferPrice = counterOfferPrice,
            journeyId = journeyId
        )
    )

    /**
     * Intermediate sealed type for the Alsalor events, giving them a shared key set and builder
     * while keeping them JourneyEvent subtypes.
     */
    sealed class AlsalorEvent( name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> ) :
        JourneyEvent(name, properties){

        sealed class AlsalorProperty( propertyName: String) : AnalyticsPropertyName(propertyName) {
            data object UserId : AlsalorProperty("user_id")
            data object JourneyId : AlsalorProperty("journey_id")
            data object TrackId : AlsalorProperty("track_id")
        }
        companion object AlsalorFactory{

            /**
             * Every argument is optional and null ones add no entry, so a call with no arguments
             * returns an empty map. The map keeps insertion order: user_id, then journey_id, then
             * track_id.
             */
            fun alsalorProperties(userId: String? = null, journeyId: String? = null, trackId: String? = null ):
                        Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return buildMap {
                    userId?.let { put(AlsalorProperty.UserId, it.stringWrapper) }
                    journeyId?.let { put(AlsalorProperty.JourneyId, it.stringWrapper) }
                    trackId?.let { put(AlsalorProperty.TrackId, it.stringWrapper) }
                }

            }
        }
    }

    /**
     * Passes userId and journeyId positionally and leaves trackId at its null default, so the map
     * has no track_id key.
     */
    class AlsalorExpiredEvent(userId:String, journeyId: String) :
        AlsalorEvent("app-alsalor_expired",
            alsalorProperties(userId, journeyId)
        )

    /**
     * The constructor takes trackId first, but alsalorProperties takes (userId, journeyId,
     * trackId) positionally. All three are Strings, so a reordered argument compiles and silently
     * mislabels values.
     */
    class AlsalorAlertViewEvent(trackId: String, userId:String, journeyId: String)
        : AlsalorEvent("app-alsalor_alert_view",
        alsalorProperties(userId, journeyId, trackId)
    )

    /**
     * Sends the same two keys as AlsalorExpiredEvent and differs from it only in name.
     */
    class AlsalorCloseTapEvent(userId:String, journeyId: String)
        : AlsalorEvent("app-alsalor_close_tap",
            alsalorProperties(userId, journeyId)
        )

    /**
     * Takes trackId first, as AlsalorAlertViewEvent does, and forwards all three values, so each
     * present argument adds its key.
     */
    class AlsalorAlertTapEvent(trackId: String, userId:String, journeyId: String)
        : AlsalorEvent("app-alsalor_alert_tap",
        alsalorProperties(userId, journeyId, trackId))
}
