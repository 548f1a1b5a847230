/*
 * Maps the names the search and auction screens use to string resource ids.
 */
package resources

import androidx.annotation.StringRes
import com.cydaza.rider.R

/**
 * The texts of the search and auction screens, under the names of their use.
 */
object Strings {
    @StringRes val clear_text_label: Int = R.string.clear_text_label
    /**
     * confirmAmount and originalPrice come from the auction and feed resources, not from the
     * search ones.
     */
    @StringRes val confirmAmount: Int = R.string.auction_view_confirm_new_offer
    @StringRes val originalPrice: Int = R.string.alsalor_feed_initial_price
    @StringRes val searching: Int = R.string.menu_activity_searching
    @StringRes val searchingFor: Int = R.string.suggestions_searching_for
    @StringRes val seeMoreResults: Int = R.string.suggestions_see_more_results
    @StringRes val suggestionNotFound: Int = R.string.not_found_text
    @StringRes val paymentHint: Int = R.string.searching_payment_hint
    @StringRes val paymentSummaryTitle: Int = R.string.payment_details_title
    @StringRes val priceLabel: Int = R.string.journey_state_estimated_price
    /**
     * today and datePattern reuse the reservation date picker's strings, so editing those
     * resources also changes the picker.
     */
    @StringRes val today: Int = R.string.vehicle_selection_reservation_date_picker_today
    @StringRes val datePattern: Int = R.string.vehicle_selection_reservation_date_picker_day_format
}
