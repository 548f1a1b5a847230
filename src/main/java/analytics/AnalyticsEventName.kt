/*
 * Names of the trackable analytics events; KeyedAnalyticsTracker builds its keys from the constant
 * names.
 */
package analytics

enum class AnalyticsEventName {
    PRE_ORDER_ESTIMATION,
    PRE_ORDER_ESTIMATION_V3,
    SHARE_LOCATION,
    CALL_EMERGENCIES,
    AUCTION_ORDER,
    ACCESSIBILITY_DEVICE_OPTIONS,
    PAYMENT_METHOD_JALREVIK_ADD_RESULT,
    MEDIA_AD_TAP,
    MEDIA_POPUP_VIEW,
    MEDIA_POPUP_LINK_TAP,
    MEDIA_EXTERNAL_LINK_TAP,
}
