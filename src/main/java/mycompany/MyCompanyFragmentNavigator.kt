/*
 * Routes the company screen's navigation. Most navigate methods may first save a view state under
 * a key class through the ViewStateSink. They then show a fragment in R.id.myCompanyContainer
 * through showFragment, tagged with the fragment's class name and built lazily by a companion
 * factory. Web pages and external links go through the Navigator2 instead, and sharing uses the
 * activity's share helper. The fragment manager is always read from the activity, and goBack
 * either pops its back stack or finishes the activity.
 */
package mycompany

import androidx.fragment.app.FragmentManager
import app.nordania.ui.MyCompanyNordaNiaFragment
import app.company.billing.MyCompanyBillingFragment
import app.company.email.EditEmailFragment
import app.company.email.EditEmailView
import app.company.email.MyCompanyEditEmailViewState as EditEmailViewState
import app.company.userform.MyCompanyUserFormFragment
import app.company.userform.UserFormItemMarker
import app.company.userform.UserItem
import app.company2.BillingContactEmail
import app.company3.UserState
import app.companyinfo.MyCompanyInfoFragment
import app.imageloader.showFragment
import app.presentation.navigation.Navigator2
import app.stats.MyCompanyUserStatsFragment
import app.web.WebPageView
import app.web.WebViewState
import companyhome.MyCompanyHomeFragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.company.MyCompanyActivity
import com.cydaza.rider.presentation.utils.shareText
import com.cydaza.rider.web.WebActivity
import usersection.MyCompanyUserSectionBundleViewState
import usersection.MyCompanyUserSectionFragment
import usersection.UserSection
import usersection.UserSectionIntent
import viewstate.ViewStateSink

class MyCompanyFragmentNavigator(
    private val activity: MyCompanyActivity,
    private val viewStateSaver: ViewStateSink,
    private val activityNavigator: Navigator2
) : MyCompanyNavigator {

    /**
     * Private factories that each return a new fragment; one runs only when showFragment invokes
     * the lambda handed to it.
     */
    companion object {
        private fun createDetailsFragment() = MyCompanyUserStatsFragment()
        private fun createSectionFragment() = MyCompanyUserSectionFragment()
        private fun createRulesFragment() = MyCompanyHomeFragment()
        private fun createProfileFragment() = MyCompanyBillingFragment()
        private fun createMembersFragment() = MyCompanyNordaNiaFragment()
        private fun createInfoFragment() = MyCompanyInfoFragment()
        private fun createSettingsFragment() = EditEmailFragment()
        private fun createListFragment() = MyCompanyUserFormFragment()
    }

    /**
     * The section is wrapped in MyCompanyUserSectionBundleViewState and saved under the
     * UserSectionIntent key before showFragment is called, so the state is already stored when the
     * fragment is looked up or created.
     */
    override fun navigateToSection(section: UserSection) {
        viewStateSaver.saveViewState(UserSectionIntent::class, MyCompanyUserSectionBundleViewState(section))
        fragmentManager.showFragment(
            MyCompanyUserSectionFragment::class.java.name, container = R.id.myCompanyContainer,
            newLazyInstance = { createSectionFragment() })
    }

    override fun goBack() {
        // Pops only while more than one entry is on the back stack; with one or zero entries the
        // activity finishes instead. For example, two entries pop to one, and the next goBack then
        // closes the activity.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
            return
        }
        activity.finish()
    }

    override fun navigateToEmailSelection(
        selectedEmail: BillingContactEmail?,
        emails: List<BillingContactEmail>
    ) {
        // selectedEmail may be null and is stored as it is, together with the full list, under the
        // EditEmailView key.
        viewStateSaver.saveViewState(EditEmailView::class, EditEmailViewState(selectedEmail, emails))
        fragmentManager.showFragment(
            EditEmailFragment::class.java.name, container = R.id.myCompanyContainer,
            newLazyInstance = { createSettingsFragment() })
    }

    override fun shareUrl(url: String) =
        activity.shareText(activity.getString(R.string.my_company_share_alert_button_title), url)

    /**
     * Saves the URL under the WebPageView key, then starts WebActivity through the activity
     * navigator; openUrl below passes the URL to openExternalLink without saving any state.
     */
    override fun openWebPage(url: String) {
        viewStateSaver.saveViewState(WebPageView::class, WebViewState(url, null, true))
        activityNavigator.navigateTo(WebActivity::class.java)
    }

    override fun openUrl(url: String) {
        activityNavigator.openExternalLink(url)
    }

    override fun navigateToUserProfile(
        userId: String,
        userName: String,
        userPhotoUrl: String,
        userState: UserState,
        userExternalUrl: String
    ) {
        // All five user fields are bundled into one UserItem under the UserFormItemMarker key
        // before MyCompanyUserFormFragment is shown.
        viewStateSaver.saveViewState(
            UserFormItemMarker::class,
            UserItem(userId, userName, userPhotoUrl, userState, userExternalUrl)
        )
        fragmentManager.showFragment(
            MyCompanyUserFormFragment::class.java.name,
            container = R.id.myCompanyContainer,
            newLazyInstance = { createListFragment() })
    }

    /**
     * Shows MyCompanyNordaNiaFragment. Which fragment each navigateToCompany method shows is fixed
     * by the class name and factory it passes, and none of these methods saves view state.
     */
    override fun navigateToCompanyBilling() {
        fragmentManager.showFragment(
            MyCompanyNordaNiaFragment::class.java.name,
            container = R.id.myCompanyContainer,
            newLazyInstance = { createMembersFragment() })
    }

    override fun navigateToCompanyInfo() {
        fragmentManager.showFragment(
            MyCompanyUserStatsFragment::class.java.name,
            container = R.id.myCompanyContainer,
            newLazyInstance = { createDetailsFragment() })
    }

    override fun navigateToCompanyDetails() {
        fragmentManager.showFragment(
            MyCompanyBillingFragment::class.java.name,
            container = R.id.myCompanyContainer,
            newLazyInstance = { createProfileFragment() })
    }

    override fun navigateToCompanyMembers() {
        fragmentManager.showFragment(
            MyCompanyHomeFragment::class.java.name,
            container = R.id.myCompanyContainer,
            newLazyInstance = { createRulesFragment() })
    }

    override fun navigateToCompanySettings() {
        fragmentManager.showFragment(
            MyCompanyInfoFragment::class.java.name,
            container = R.id.myCompanyContainer,
            newLazyInstance = { createInfoFragment() })
    }

    /**
     * A getter rather than a stored field, so every access reads the activity's current
     * supportFragmentManager.
     */
    val fragmentManager: FragmentManager get() = activity.supportFragmentManager
}
