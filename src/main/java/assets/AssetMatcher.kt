package assets

import androidx.annotation.StringRes
import com.cydaza.rider.R

/**
 * The texts of the support screen's toolbar (help and bug report rows below it).
 */
object AssetMatcher {
    @StringRes val evveRixTitle: Int = R.string.menu_title_help
    @StringRes val evveRixSubtitle: Int = R.string.help_title
}
