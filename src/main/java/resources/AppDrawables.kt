/*
 * Maps the names the Compose screens use to drawable resource ids, so a screen asks for a role
 * such as startMarker or negativeBanner rather than a file. Several names share one drawable, so
 * replacing a resource file changes every name that points at it, while pointing one name at a new
 * drawable changes only that name.
 */
package resources

import androidx.annotation.DrawableRes
import com.cydaza.rider.R

/**
 * The drawables the Compose screens draw, under the names of their use.
 */
object AppDrawables {
    @DrawableRes val addHomeIcon: Int = R.drawable.ic_home_16
    @DrawableRes val addPaymentMethod: Int = R.drawable.ic_add_24
    @DrawableRes val addWorkIcon: Int = R.drawable.ic_work_16
    @DrawableRes val amountText: Int = R.drawable.ic_menu_promotions
    /**
     * chevron, chevronRight, clickableIndicator and icAddPaymentMethodEnd all resolve to
     * ic_chevron_right_16.
     */
    @DrawableRes val chevron: Int = R.drawable.ic_chevron_right_16
    @DrawableRes val chevronRight: Int = R.drawable.ic_chevron_right_16
    @DrawableRes val clearIcon: Int = R.drawable.ic_form_field_clear
    @DrawableRes val clickableIndicator: Int = R.drawable.ic_chevron_right_16
    @DrawableRes val contactDriverIcon: Int = R.drawable.ic_call_default
    @DrawableRes val corporateBadge: Int = R.drawable.ic_my_company_profile
    /**
     * Only four numbered stop positions have their own image (first to fourth), and
     * defaultPositionIcon is a separate drawable.
     */
    @DrawableRes val defaultPositionIcon: Int = R.drawable.ic_new_stop_point
    @DrawableRes val driverAvatarPlaceholder: Int = R.drawable.ic_driver_info_box_avatar_placeholder
    /**
     * startMarker, stopMarker and endMarker use three distinct drawables for the origin, the
     * intermediate stops and the destination.
     */
    @DrawableRes val endMarker: Int = R.drawable.ic_destinationroute
    /**
     * The three favourite names resolve to three different drawables, so the selected and
     * unselected states do not draw favoriteIcon.
     */
    @DrawableRes val favoriteIcon: Int = R.drawable.ic_fav_on_16
    @DrawableRes val favoriteSelectedIcon: Int = R.drawable.ic_favouriteon
    @DrawableRes val favoriteUnselectedIcon: Int = R.drawable.ic_star
    /**
     * featuredBanner shares ic_info_16 with infoIcon and paymentHintIcon, positiveBanner shares
     * ic_checkmark_16 with icon_check, and promotionBanner shares ic_menu_promotions with
     * amountText.
     */
    @DrawableRes val featuredBanner: Int = R.drawable.ic_info_16
    @DrawableRes val fieldIcon: Int = R.drawable.ic_chevron_down_16
    @DrawableRes val filter: Int = R.drawable.ic_more_silver
    @DrawableRes val firstPositionIcon: Int = R.drawable.ic_number_one
    @DrawableRes val fourthPositionIcon: Int = R.drawable.ic_number_four
    /**
     * homeIcon and workIcon are other drawables than addHomeIcon and addWorkIcon, which use the 16
     * sized variants.
     */
    @DrawableRes val homeIcon: Int = R.drawable.ic_homeon
    @DrawableRes val icAddPaymentMethod: Int = R.drawable.ic_add_24
    @DrawableRes val icAddPaymentMethodEnd: Int = R.drawable.ic_chevron_right_16
    @DrawableRes val icMorePaymentOptions: Int = R.drawable.ic_more_silver
    @DrawableRes val ic_login: Int = R.drawable.ic_avatar_user_placeholder
    /**
     * ic_payment_default, icon_payment_fallback, icon_payment_placeholder and
     * paymentMethodPlaceholder all resolve to ic_card.
     */
    @DrawableRes val ic_payment_default: Int = R.drawable.ic_card
    @DrawableRes val icon: Int = R.drawable.ic_labels_more_info
    @DrawableRes val icon_check: Int = R.drawable.ic_checkmark_16
    @DrawableRes val icon_payment_fallback: Int = R.drawable.ic_card
    @DrawableRes val icon_payment_placeholder: Int = R.drawable.ic_card
    @DrawableRes val infoIcon: Int = R.drawable.ic_info_16
    @DrawableRes val journeySearching: Int = R.drawable.il_hire_localizing
    @DrawableRes val locationFromMapIcon: Int = R.drawable.ic_map_16
    @DrawableRes val locationIcon: Int = R.drawable.ic_marker_16
    @DrawableRes val negativeBanner: Int = R.drawable.ic_error_outline_16
    @DrawableRes val notFoundIcon: Int = R.drawable.ic_no_location_error
    @DrawableRes val paymentMethodPlaceholder: Int = R.drawable.ic_card
    @DrawableRes val placeholder: Int = R.drawable.ic_default_product
    @DrawableRes val positiveBanner: Int = R.drawable.ic_checkmark_16
    @DrawableRes val prefixSelectorIcon: Int = R.drawable.ic_chevron_down_16
    @DrawableRes val promotionBanner: Int = R.drawable.ic_menu_promotions
    @DrawableRes val searchIcon: Int = R.drawable.ic_search
    @DrawableRes val secondPositionIcon: Int = R.drawable.ic_number_two
    @DrawableRes val startMarker: Int = R.drawable.ic_originroute
    @DrawableRes val stopMarker: Int = R.drawable.ic_intermediate_route
    @DrawableRes val suggestionTrailingIcon: Int = R.drawable.ic_arrow_diagonal
    @DrawableRes val thirdPositionIcon: Int = R.drawable.ic_number_three
    @DrawableRes val warningBanner: Int = R.drawable.ic_alert_outline_16
    @DrawableRes val workIcon: Int = R.drawable.ic_workon
    @DrawableRes val lanmeRoIcon: Int = R.drawable.il_world_sparks
    @DrawableRes val paymentHintIcon: Int = R.drawable.ic_info_16
}
