/*
 * Hire state payload that groups counter offers, auction and Alsalor configuration, transition
 * info, carousel and banner settings. Every field is optional and null by default, so a key
 * missing from the JSON leaves its field null.
 */
package app.oob

import com.google.gson.annotations.SerializedName

/**
 * The nullable Booleans keep a missing key (null) apart from an explicit false. timeToAssign holds
 * display text that is already formatted, not a number.
 */
data class HireStateOob(
        @SerializedName("counter_offers") val counterOffers: List<CounterOffersOob>? = null,
        @SerializedName("auction_config") val auctionConfig: AuctionConfigOob? = null,
        @SerializedName("from_suggested_pickup_point") val fromSuggestedPickupPoint: Boolean? = null,
        @SerializedName("alsalor_configuration") val alsalorConfig: AlsalorConfigOob? = null,
        @SerializedName("transition_info_v2") val transitionInfo: TransitionInfoOob? = null,
        @SerializedName("show_notification_banner") val showNotificationBanner: Boolean? = null,
        @SerializedName("hire_carousel") val hireCarousel: HireCarouselOob? = null,
        @SerializedName("assign_time_formatted") val timeToAssign: String? = null
): OobPayload
