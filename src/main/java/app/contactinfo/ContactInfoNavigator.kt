/*
 * Declares the navigation actions of the contact info flow: finishing or cancelling it with a
 * result, returning detail state, and opening the prefix selector, a stop's detail or the list.
 */
package app.contactinfo

import app.contactinfo.detail.ContactInfoDetailState
import app.profile.phoneprefix.CountryItem
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.mobiledata.MobileData

interface ContactInfoNavigator {
    fun closeContactInfo()
    fun returnResult(state: ContactInfoDetailState)
    fun showSelector(
        onSelectedAction: ((CountryItem) -> Unit)?,
        onDismissAction: (() -> Unit)?,
        mobileData: MobileData,
        selected: String?
    )
    fun showStop(stop: Stop, index: Int, navTitleResId: Int)
    fun showContactInfo()
    fun goBack()
}
