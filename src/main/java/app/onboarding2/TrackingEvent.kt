/*
 * Tracking event identifiers, each paired with a raw string; the raw value does not always follow
 * the constant name, e.g. MENU_ITEM is "work_profile_menu_item_tap".
 */
package app.onboarding2

enum class TrackingEvent(val rawValue: String) {
    AUCTION_PRODUCT_BUTTON_TAP("auction_product_button_tap"),
    CHECKOUT_PRODUCT_TAP(
        rawValue = "checkout_product_tap"
    ),
    AUCTION_HYPERLINK_BUTTON_TAP(
        rawValue = "auction_how_it_works_hyperlink_tap"
    ),
    ASSET_TAP("asset_tap"),
    SCAN_TAP("scan_tap"),
    FILTER_TAP("filter_tap"),
    CATEGORY_BAR_TAP("category_bar_tap"),
    ACTION_BUTTON_TAP("action_button_tap"),
    RESERVE_BUTTON_TAP("reserve_button_tap"),

    CAROUSEL_ITEM_TAP("carousel_item_tap"),
    MENU_ITEM("work_profile_menu_item_tap"),

    PRODUCT_DETAIL_TAP("product_detail_tap"),
    PREVIOUS_JOURNEY_ITEM_TAP("previous_journey_item_tap"),
    CREDIT_MENU_TAP("credit_menu_item_tap"),
    CREDIT_DEEPLINK("credit_deeplink"),

    LOYALTY_TAP("cabifyclub_access"),
    SAFETY_SECTION("safety_section"),
}
