/*
 * Navigation steps of phone verification: showing the number and code screens, the country picker,
 * going back, and finishing with a result or cancellation.
 */
package app.phonevalidation.injection

import app.profile.phoneprefix.CountryItem
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo

interface PhoneVerificationNavigator {
    fun showNumber(countryCode: String, phoneNumber: String)
    fun showCode(initial: Boolean)
    fun showCountrySelection(mobileData: MobileData, selected: String?, onSelected: (CountryItem) -> Unit)

    fun goBack()
    fun handleResult(verifiedPhoneNumberResult: Result<PhoneInfo>)

    fun cancel(cancellationReason: CancellationReason)
}
