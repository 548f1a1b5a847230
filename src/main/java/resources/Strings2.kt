/*
 * Maps the text roles of the Compose screens to string resource ids, reusing resources from the
 * places, journey, payment and price screens under shorter names.
 */
package resources

import androidx.annotation.StringRes
import com.cydaza.rider.R

/**
 * The texts of the Compose screens, under the names of their use.
 */
object Strings2 {
    @StringRes val addHomeTitle: Int = R.string.my_places_add_home
    @StringRes val addPaymentMethod: Int = R.string.add_payment_method
    @StringRes val addWorkTitle: Int = R.string.my_places_add_work
    @StringRes val adLabel: Int = R.string.ad_label
    @StringRes val closeContentDescription: Int = R.string.accessibilitylabel_close
    /**
     * Of the route labels, origin and destination come from the generic strings and the
     * intermediate one from the user journey texts.
     */
    @StringRes val destinationLabel: Int = R.string.generic_destination
    @StringRes val intermediateLabel: Int = R.string.user_journey_intermediate_stop_label
    @StringRes val locationFromMapTitle: Int = R.string.edit_journey_set_on_map
    @StringRes val morePaymentOptions: Int = R.string.payments_list_available_options_title
    @StringRes val originLabel: Int = R.string.generic_origin
    @StringRes val priceBreakdownEmptyMessage: Int = R.string.price_breakdown_empty_message
    @StringRes val priceBreakdownEmptyTitle: Int = R.string.price_breakdown_empty_title
    /**
     * priceBreakdownTitle and priceBreakdownFooter reuse the price info dialog's title and
     * description, so editing those changes both places.
     */
    @StringRes val priceBreakdownFooter: Int = R.string.price_info_dialog_description
    @StringRes val priceBreakdownTitle: Int = R.string.price_info_dialog_title
    /**
     * The min and max price suffixes keep their resource names unchanged, as adLabel does.
     */
    @StringRes val product_max_price_label_suffix: Int = R.string.product_max_price_label_suffix
    @StringRes val product_min_price_label_suffix: Int = R.string.product_min_price_label_suffix
    @StringRes val remove_tip: Int = R.string.remove_tip_title
    @StringRes val trailingAction: Int = R.string.payment_options_trailing_action
    @StringRes val vehicleLicenceFormat: Int = R.string.user_journey_details_plate_item
    @StringRes val lanmeRoDefaultMessage: Int = R.string.we_are_carboun_neutral
}
