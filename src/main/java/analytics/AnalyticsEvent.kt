/*
 * Defines the closed set of trackable events. Each subclass fixes its AnalyticsEventName and
 * builds the matching payload from its constructor arguments when it is created, so name and data
 * are read-only and set once. KeyedAnalyticsTracker uses name to build its deduplication key.
 * Because the class is sealed, any new event must be added here, usually together with a new enum
 * entry.
 */
package analytics

import app.tracking.payload.AccessibilityDeviceOptionsPayload
import app.tracking.payload.EstimationEventPayload
import app.tracking.payload.FirstAuctionOrderPayload
import app.tracking.payload.InputType
import app.tracking.payload.JourneyRegionPayload
import app.tracking.payload.JourneyTimestampPayload
import app.tracking.payload.MediaAdTapEventPayload
import app.tracking.payload.MediaPopUpLinkTapEventPayload
import app.tracking.payload.MediaPopupViewPayload
import app.tracking.payload.PaymentMethodJalrevikAddResultPayload
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import journey.creation.NordaVanUIInfo
import java.util.Date

sealed class AnalyticsEvent(
    val name: AnalyticsEventName,
    val data: DomainModel
) {

    /**
     * Keeps all six arguments as properties and passes them to EstimationEventPayload in
     * constructor order; only selectedId may be null.
     */
    class PreOrderEstimationEvent(
        val products: List<NordaVanUIInfo>,
        val selectedId: String?,
        val stops: List<Stop>,
        val timeStamp: Date,
        val type: String,
        val userId: String
    ) : AnalyticsEvent(AnalyticsEventName.PRE_ORDER_ESTIMATION, EstimationEventPayload(
        products, selectedId, stops, timeStamp, type, userId
    ))

    /**
     * Both ids are nullable and are forwarded as-is to JourneyRegionPayload.
     */
    class ShareLocationEvent(
        val journeyId: String?,
        val regionId: String?
    ) : AnalyticsEvent(AnalyticsEventName.SHARE_LOCATION, JourneyRegionPayload(
        journeyId, regionId
    ))

    /**
     * Only journeyId may be null; the payload receives the id, the time and the user in
     * constructor order.
     */
    class CallEmergenciesEvent(
        val journeyId: String?,
        val timeStamp: Date,
        val userId: String
    ) : AnalyticsEvent(AnalyticsEventName.CALL_EMERGENCIES, JourneyTimestampPayload(
        journeyId, timeStamp, userId
    ))

    /**
     * Prices are plain Int values, with currency given as a separate string. Payload order matches
     * the constructor, so minPrice 5, recommendedPrice 7 and basePrice 6 arrive as 5, 7, 6.
     */
    class AuctionOrderEvent(
        val minPrice: Int,
        val recommendedPrice: Int,
        val basePrice: Int,
        val timestamp: Date,
        val journeyId: String,
        val userId: String,
        val currency: String
    ) : AnalyticsEvent(AnalyticsEventName.AUCTION_ORDER, FirstAuctionOrderPayload(
        minPrice, recommendedPrice, basePrice, timestamp, journeyId, userId, currency
    ))

    /**
     * Forwards the journey id and the options list unchanged.
     */
    class AccessibilityDeviceOptionsEvent(
        val journeyId: String,
        val options: List<String>
    ) : AnalyticsEvent(AnalyticsEventName.ACCESSIBILITY_DEVICE_OPTIONS, AccessibilityDeviceOptionsPayload(
        journeyId, options
    ))

    /**
     * paymentMethodInfo is nullable and is passed along with inputType and the success flag.
     */
    class PaymentMethodJalrevikAddResultEvent(
        val userId: String,
        val paymentMethodInfo: PaymentMethodInfo?,
        val inputType: InputType,
        val success: Boolean
    ) : AnalyticsEvent(AnalyticsEventName.PAYMENT_METHOD_JALREVIK_ADD_RESULT, PaymentMethodJalrevikAddResultPayload(
        userId,
        paymentMethodInfo,
        inputType,
        success
    ))

    /**
     * These constructor parameters are not properties, so their values can be read only through
     * data. The payload takes them in a different order, with campaignId first and journeyId
     * fifth: journeyId "j1" and campaignId "c1" give a payload whose first argument is "c1".
     */
    class MediaAdTapEvent(
        journeyId: String,
        screenDisplayed: String,
        campaignId: String,
        creative: String,
        slug: String,
        isInteractive: Boolean
    ) : AnalyticsEvent(AnalyticsEventName.MEDIA_AD_TAP, MediaAdTapEventPayload(
        campaignId,
        screenDisplayed,
        creative,
        slug,
        journeyId,
        isInteractive
    ))

    /**
     * Same parameters and the same reordering as MediaAdTapEvent, built into
     * MediaPopupViewPayload.
     */
    class MediaPopupViewEvent(
        journeyId: String,
        screenDisplayed: String,
        campaignId: String,
        creative: String,
        slug: String,
        isInteractive: Boolean
    ) : AnalyticsEvent(AnalyticsEventName.MEDIA_POPUP_VIEW, MediaPopupViewPayload(
        campaignId,
        screenDisplayed,
        creative,
        slug,
        journeyId,
        isInteractive
    ))

    /**
     * Same reordering, built into MediaPopUpLinkTapEventPayload.
     */
    class MediaPopupLinkTapEvent(
        journeyId: String,
        screenDisplayed: String,
        campaignId: String,
        creative: String,
        slug: String,
        isInteractive: Boolean
    ) : AnalyticsEvent(AnalyticsEventName.MEDIA_POPUP_LINK_TAP, MediaPopUpLinkTapEventPayload(
        campaignId,
        screenDisplayed,
        creative,
        slug,
        journeyId,
        isInteractive
    ))

    /**
     * Shares MediaPopUpLinkTapEventPayload with MediaPopupLinkTapEvent, so only name tells the two
     * events apart.
     */
    class MediaExternalLinkTapEvent(
        journeyId: String,
        screenDisplayed: String,
        campaignId: String,
        creative: String,
        slug: String,
        isInteractive: Boolean
    ) : AnalyticsEvent(AnalyticsEventName.MEDIA_EXTERNAL_LINK_TAP, MediaPopUpLinkTapEventPayload(
        campaignId,
        screenDisplayed,
        creative,
        slug,
        journeyId,
        isInteractive
    ))


}
