/*
 * Names the analytics events the backend accepts. Gson writes each constant as its @SerializedName
 * string rather than its Kotlin name.
 */
package analytics.impl

import com.google.gson.annotations.SerializedName

enum class AnalyticsEventName {
    @SerializedName("pre_order_estimation")
    PRE_ORDER_ESTIMATION,
    @SerializedName("share_location")
    SHARE_LOCATION,
    /**
     * The constant name and the wire value differ here: CALL_EMERGENCIES_CLICK is written as
     * call_emergencies, so renaming a constant leaves the JSON unchanged.
     */
    @SerializedName("call_emergencies")
    CALL_EMERGENCIES_CLICK,
    @SerializedName("first_auction_order")
    AUCTION_ORDER,
    @SerializedName("device_accessibility_options")
    ACCESSIBILITY_DEVICE_OPTIONS,
    @SerializedName("app_payment_method_jalrevik_add_result")
    PAYMENT_METHOD_JALREVIK_ADD_RESULT,
    @SerializedName("app_cabifymedia_ad_tap")
    MEDIA_AD_TAP,
    @SerializedName("app_cabifymedia_pop_up_view")
    MEDIA_POPUP_VIEW,
    @SerializedName("app_cabifymedia_pop_up_link_tap")
    MEDIA_POPUP_LINK_TAP,
    @SerializedName("app_cabifymedia_external_link_tap")
    MEDIA_EXTERNAL_LINK_TAP,
}
