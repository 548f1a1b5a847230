package resources

import androidx.annotation.StringRes
import com.cydaza.rider.R

/**
 * The texts of the support rows (help, bug report), under the names of their use.
 */
object AssetMatcher {
    @StringRes val HelpTitle: Int = R.string.menu_title_help
    @StringRes val CloseIcon: Int = R.string.menu_help
    @StringRes val BugTitle: Int = R.string.login_form_report_problems
    @StringRes val BugSubtitle: Int = R.string.previous_journeys_report_issue
}
