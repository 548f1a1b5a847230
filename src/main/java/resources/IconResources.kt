/*
 * Maps the roles of the design system components to drawable ids, with several roles sharing one
 * drawable. A component reads its role, so pointing that role at another drawable changes only the
 * components that use it.
 */
package resources

import androidx.annotation.DrawableRes
import com.cydaza.rider.R

/**
 * The icons of the design system components, under the names of their use.
 */
object IconResources {
    /**
     * actionIcon and baseChipIcon use the 16 sized close glyph, while close uses ic_close_24.
     */
    @DrawableRes val actionIcon: Int = R.drawable.ic_close_16
    @DrawableRes val actionableChipIcon: Int = R.drawable.ic_chevron_down_16
    @DrawableRes val backIcon: Int = R.drawable.ic_arrow_back_24
    @DrawableRes val baseChipIcon: Int = R.drawable.ic_close_16
    @DrawableRes val BugIcon: Int = R.drawable.ic_account_menu_icon_admin
    @DrawableRes val checkmark: Int = R.drawable.ic_checkmark_16
    /**
     * chevron, actionableChipIcon and trailing all resolve to ic_chevron_down_16.
     */
    @DrawableRes val chevron: Int = R.drawable.ic_chevron_down_16
    @DrawableRes val clear: Int = R.drawable.ic_form_field_clear
    @DrawableRes val close: Int = R.drawable.ic_close_24
    /**
     * defaultIcon and successIcon are the same drawable, and errorIcon is the bound variant,
     * unlike error, which uses ic_error_outline_16.
     */
    @DrawableRes val defaultIcon: Int = R.drawable.ic_success_bound
    @DrawableRes val disabled: Int = R.drawable.ic_lock
    @DrawableRes val error: Int = R.drawable.ic_error_outline_16
    @DrawableRes val errorIcon: Int = R.drawable.ic_error_bound
    @DrawableRes val googleLogo: Int = R.drawable.app_assets_icons_social_icon_google_rider
    @DrawableRes val HelpIcon: Int = R.drawable.ic_menu_help
    @DrawableRes val icon_chevron_right: Int = R.drawable.ic_chevron_right_16
    @DrawableRes val info: Int = R.drawable.ic_info_16
    @DrawableRes val infoIcon: Int = R.drawable.ic_info_16
    @DrawableRes val leading: Int = R.drawable.ic_search
    /**
     * The two password states use distinct drawables: passwordHidden the show_off variant and
     * passwordVisible the show variant.
     */
    @DrawableRes val passwordHidden: Int = R.drawable.ic_form_field_show_off
    @DrawableRes val passwordVisible: Int = R.drawable.ic_form_field_show
    @DrawableRes val placeholder: Int = R.drawable.ic_placeholder
    @DrawableRes val search: Int = R.drawable.ic_search
    @DrawableRes val status: Int = R.drawable.ic_checkmark_16
    @DrawableRes val successIcon: Int = R.drawable.ic_success_bound
    @DrawableRes val trailing: Int = R.drawable.ic_chevron_down_16
}
