/*
 * Carries out guest form navigation on one RalnoRioDetailsActivity. The picker is a
 * PhonePrefixSelectorFragment shown on the activity's fragment manager, the terms open in
 * PublicWebActivity through Navigator2, and closing finishes the activity.
 */
package app.ralnorio

import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity
import com.cydaza.rider.web.PublicWebActivity
import com.cydaza.rider.web.WebNavigator

import app.presentation.navigation.Navigator2

import app.profile.phoneprefix.CountryItem
import app.profile.phoneprefix.PhonePrefixSelectorFragment
import app.profile.phoneprefix.PhonePrefixSelectorView

class RalnoRioNavigatorImpl(
    private val activity: RalnoRioDetailsActivity,
    private val activityNavigator: Navigator2,
) : RalnoRioNavigator {
    override fun showPhoneCodePicker(mobileData: MobileData, selected: String?, onSelected: (CountryItem) -> Unit) {
        val selector = PhonePrefixSelectorFragment()
        // The listener is set before show; on selection it forwards the item and then dismisses
        // the picker itself.
        selector.setListener(object : PhonePrefixSelectorView.ItemListener {
            override fun onItemSelected(item: CountryItem) {
                onSelected(item)
                selector.dismiss()
            }
        })
        selector.show(fragmentManager, PhonePrefixSelectorFragment::class.java.name)
        // Runs after show and hands the mobile data and the preselected code to the fragment.
        selector.scheduleSelection(mobileData, selected)
    }

    override fun openTermsAndConditions(termsAndConditionsUrl: String) {
        val args = WebNavigator.buildArgs(termsAndConditionsUrl)
        activityNavigator.navigateWithExtrasTo(PublicWebActivity::class.java, args)
    }
    override fun close() {
        activity.finish()
    }

    private val fragmentManager get() = activity.supportFragmentManager

}
