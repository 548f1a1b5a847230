/*
 * Builds the fixed, app-side carousel elements for each hire stage as CarouselElement.Local
 * values. Titles and subtitles are resolved through the StringProvider on every call, so each call
 * returns new elements. Every element goes through the private LocalElement helper, which passes
 * its arguments on to CarouselElement.Local in the order id, isRepeatable, step, title, subtitle,
 * image. CarouselItemCache keys elements by id, and isRepeatable decides whether its nextItem
 * drops an element after showing it.
 */
package app.hire.carousel

import app.carousel.CarouselElement
import app.strings.StringProvider
import com.cydaza.rider.R

/**
 * The steps used here are 0, 1 and 2. CarouselItemCache.maxPriority reports the largest step among
 * the elements it holds, so a cache holding any step 2 element reports 2.
 */
internal object CarouselItemFactory {

    /**
     * A single non-repeatable element with step 0 and a bank image. The cache drops it after one
     * rotation unless it is the only element stored.
     */
    fun authenticatingItem(resources: StringProvider): CarouselElement = LocalElement(
        id = "sca_authenticating",
        step = 0,
        isRepeatable = false,
        title = resources.getString(R.string.hire_carousel_item_authenticating),
        subtitle = resources.getString(R.string.psd2_hire_authentication_subtitle),
        localImageId = R.drawable.il_hire_bank
    )

    /**
     * Three repeatable step 0 elements that share the searching title and differ only in subtitle.
     * None has a local image, so localImageId is null for each, and they keep cycling in list
     * order while present.
     */
    fun biddingItems(resources: StringProvider): List<CarouselElement> = listOf(
        LocalElement(
            id = "sending_offer",
            step = 0,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_sending_offer),
            localImageId = null
        ),
        LocalElement(
            id = "driver_options",
            step = 0,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_driver_options),
            localImageId = null
        ),
        LocalElement(
            id = "auction_tip",
            step = 0,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_auction_tip),
            localImageId = null
        )
    )

    /**
     * The non-repeatable start element that CarouselItemCache.create uses when alvaLinJourney is
     * false. It is shown once and then dropped if other elements exist.
     */
    fun deliveryItem(resources: StringProvider): CarouselElement = LocalElement(
        id = "default_delivery",
        step = 0,
        isRepeatable = false,
        title = resources.getString(R.string.hire_carousel_item_title_confirming_delivery),
        subtitle = resources.getString(R.string.hire_carousel_item_message_pack_correctly_reminder),
        localImageId = R.drawable.il_hire_delivery_prepare
    )

    /**
     * Both elements are repeatable with step 2. The id we_will_notify_you is also used in
     * searchingItems, where it is non-repeatable with step 1. Because CarouselItemCache keys by
     * id, whichever list reaches updateItems later replaces the earlier element in place rather
     * than adding a second one.
     */
    fun packReminderItems(resources: StringProvider): List<CarouselElement> = listOf(
        LocalElement(
            id = "pack_properly_reminder",
            step = 2,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_share_journey_with_receiver),
            localImageId = R.drawable.il_hire_delivery_share
        ),
        LocalElement(
            id = "we_will_notify_you",
            step = 2,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_we_will_notify_when_driver_found),
            localImageId = R.drawable.il_hire_message
        )
    )

    /**
     * The non-repeatable start element that CarouselItemCache.create uses when alvaLinJourney is
     * true.
     */
    fun preparingJourneyItem(resources: StringProvider): CarouselElement = LocalElement(
        id = "preparing_journey",
        step = 0,
        isRepeatable = false,
        title = resources.getString(R.string.hire_carousel_item_title_confirming),
        subtitle = resources.getString(R.string.hire_carousel_item_message_creating_journey),
        localImageId = R.drawable.il_hire_preparing_journey
    )

    /**
     * Seven elements in list order. The first two are non-repeatable step 1 elements, each shown
     * once. Then come five repeatable step 2 elements that keep cycling. localizing_status and
     * searching_drivers share a subtitle and an image but have different ids, so the cache keeps
     * both as separate entries.
     */
    fun searchingItems(resources: StringProvider): List<CarouselElement> = listOf(
        LocalElement(
            id = "localizing_status",
            step = 1,
            isRepeatable = false,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_searching_for_drivers),
            localImageId = R.drawable.il_hire_localizing
        ),
        LocalElement(
            id = "we_will_notify_you",
            step = 1,
            isRepeatable = false,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_we_will_notify_when_driver_found),
            localImageId = R.drawable.il_hire_message
        ),
        LocalElement(
            id = "searching_drivers",
            step = 2,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_searching_for_drivers),
            localImageId = R.drawable.il_hire_localizing
        ),
        LocalElement(
            id = "see_driver_profile",
            step = 2,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_see_driver_profile),
            localImageId = R.drawable.il_hire_see_driver_profile
        ),
        LocalElement(
            id = "thanks_for_patience",
            step = 2,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_thanks_patience),
            localImageId = R.drawable.il_hire_thanks_patience
        ),
        LocalElement(
            id = "trying_to_assign_driver",
            step = 2,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_assign_driver),
            localImageId = R.drawable.il_hire_assign_driver_soon
        ),
        LocalElement(
            id = "notify_when_driver_found",
            step = 2,
            isRepeatable = true,
            title = resources.getString(R.string.hire_carousel_item_searching),
            subtitle = resources.getString(R.string.hire_carousel_item_message_we_will_notify_when_driver_found),
            localImageId = R.drawable.il_hire_message
        )
    )
}

// A local element in the argument names this factory uses.
private fun LocalElement(
    id: String,
    step: Int,
    isRepeatable: Boolean,
    title: String,
    subtitle: String,
    localImageId: Int?
): CarouselElement = CarouselElement.Local(id, isRepeatable, step, title, subtitle, localImageId)
