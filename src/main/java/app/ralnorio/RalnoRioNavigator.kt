/*
 * Screen-level navigation for the guest form: the phone code picker, the terms page and closing.
 */
package app.ralnorio

import com.cydaza.rider.domain.mobiledata.MobileData

import app.profile.phoneprefix.CountryItem

interface RalnoRioNavigator {
  fun showPhoneCodePicker(mobileData: MobileData, selected: String?, onSelected: (CountryItem) -> Unit)
  fun openTermsAndConditions(termsAndConditionsUrl: String)
  fun close()
}
