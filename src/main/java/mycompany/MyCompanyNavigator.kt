/*
 * Defines the navigation contract that MyCompanyPresenter calls and MyCompanyFragmentNavigator
 * implements. It covers sharing, links, company sub-screens, user profiles, sections, email
 * selection and back navigation.
 */
package mycompany

import app.company2.BillingContactEmail
import app.company3.UserState
import usersection.UserSection

interface MyCompanyNavigator {

    fun shareUrl(url: String)

    fun openUrl(url: String)

    fun openWebPage(url: String)

    fun navigateToCompanyBilling()

    fun navigateToCompanyDetails()

    fun navigateToCompanyInfo()

    fun navigateToCompanyMembers()

    fun navigateToUserProfile(
        userId: String,
        userName: String,
        userPhotoUrl: String,
        userState: UserState,
        userExternalUrl: String
    )

    fun navigateToCompanySettings()

    fun navigateToSection(section: UserSection)

    /**
     * selectedEmail is nullable, so no email may be chosen while emails still lists the options.
     */
    fun navigateToEmailSelection(
        selectedEmail: BillingContactEmail?,
        emails: List<BillingContactEmail>
    )

    fun goBack()
}
