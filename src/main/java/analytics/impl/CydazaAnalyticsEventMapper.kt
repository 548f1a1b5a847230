/*
 * Converts a domain AnalyticsEvent into the envelope that AnalyticsApiSender sends. Two enums are
 * both called AnalyticsEventName. The code matches on the domain one in package analytics and
 * emits the wire one from this package. Each branch also picks the payload model whose
 * fromDomainModel converts the event's data.
 */
package analytics.impl

import analytics.AnalyticsEvent
import app.api.AccessibilityDeviceOptionsEventPayloadApiModel
import app.api.EstimationEventPayloadApiModel
import app.api.FirstAuctionOrderApiModel
import app.api.MediaAdTapEventPayloadApiModel
import app.api.MediaPopUpLinkTapPayloadApiModel
import app.api.MediaPopUpViewPayloadApiModel
import app.api.PaymentMethodJalrevikAddResultEventPayloadApiModel
import app.api.RenveNoEventPayloadApiModel
import app.api.ShareLocationEventPayloadApiModel

/**
 * The when is the return expression and has no else branch, so the compiler needs a branch for
 * every domain name. A new domain event name will not build until it is mapped here.
 */
fun AnalyticsEvent.toApiModel(): CydazaAnalyticsEventApiModel {
    return when (name) {
        analytics.AnalyticsEventName.PRE_ORDER_ESTIMATION -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.PRE_ORDER_ESTIMATION,
            data = EstimationEventPayloadApiModel.fromDomainModel(data)
        )
        // The V3 estimation event reuses the wire name and payload model of PRE_ORDER_ESTIMATION,
        // so the backend receives both as pre_order_estimation and cannot tell them apart.
        analytics.AnalyticsEventName.PRE_ORDER_ESTIMATION_V3 -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.PRE_ORDER_ESTIMATION,
            data = EstimationEventPayloadApiModel.fromDomainModel(data)
        )
        // The domain and wire names differ: domain CALL_EMERGENCIES becomes wire
        // CALL_EMERGENCIES_CLICK, which Gson writes as call_emergencies.
        analytics.AnalyticsEventName.CALL_EMERGENCIES -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.CALL_EMERGENCIES_CLICK,
            data = RenveNoEventPayloadApiModel.fromDomainModel(data)
        )
        analytics.AnalyticsEventName.SHARE_LOCATION -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.SHARE_LOCATION,
            data = ShareLocationEventPayloadApiModel.fromDomainModel(data)
        )
        // Under the wire enum's annotation, AUCTION_ORDER is sent as first_auction_order.
        analytics.AnalyticsEventName.AUCTION_ORDER -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.AUCTION_ORDER,
            data = FirstAuctionOrderApiModel.fromDomainModel(data)
        )
        analytics.AnalyticsEventName.ACCESSIBILITY_DEVICE_OPTIONS -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.ACCESSIBILITY_DEVICE_OPTIONS,
            data = AccessibilityDeviceOptionsEventPayloadApiModel.fromDomainModel(data)
        )
        analytics.AnalyticsEventName.PAYMENT_METHOD_JALREVIK_ADD_RESULT -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.PAYMENT_METHOD_JALREVIK_ADD_RESULT,
            data = PaymentMethodJalrevikAddResultEventPayloadApiModel.fromDomainModel(data)
        )
        analytics.AnalyticsEventName.MEDIA_AD_TAP -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.MEDIA_AD_TAP,
            data = MediaAdTapEventPayloadApiModel.fromDomainModel(data)
        )
        analytics.AnalyticsEventName.MEDIA_POPUP_VIEW -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.MEDIA_POPUP_VIEW,
            data = MediaPopUpViewPayloadApiModel.fromDomainModel(data)
        )
        analytics.AnalyticsEventName.MEDIA_POPUP_LINK_TAP -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.MEDIA_POPUP_LINK_TAP,
            data = MediaPopUpLinkTapPayloadApiModel.fromDomainModel(data)
        )
        analytics.AnalyticsEventName.MEDIA_EXTERNAL_LINK_TAP -> CydazaAnalyticsEventApiModel(
            name = AnalyticsEventName.MEDIA_EXTERNAL_LINK_TAP,
            data = MediaPopUpLinkTapPayloadApiModel.fromDomainModel(data)
        )
    }
}
