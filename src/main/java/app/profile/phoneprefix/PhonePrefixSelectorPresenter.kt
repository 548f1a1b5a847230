/*
 * Builds the country sections for the prefix selector and forwards search text back to the view.
 * loadCountries marks the row whose prefix equals the selected one, with preferred countries
 * taking priority, and sends the view an unheaded preferred section and an alphabetically sorted,
 * headed section of all countries.
 */
package app.profile.phoneprefix

import app.emailmodel.ItemSection
import app.imageloader.TextWrapper
import app.presentation.base.BasePresenter
import com.cydaza.rider.R
import com.cydaza.rider.domain.mobiledata.MobileData

class PhonePrefixSelectorPresenter : BasePresenter<PhonePrefixSelectorView>() {

    override fun onResumePresenter() {
        super.onResumePresenter()
        // Lets a load requested before resume run now.
        view?.runPendingAction()
    }

    fun loadCountries(mobileData: MobileData, selected: String?) {
        // For example, with selected "44" and a preferred country using prefix 44, that row is
        // marked and the 44 row in the full list is not.
        var hasSelected = false
        val cydazaCountries = mobileData.preferredCountries.map { phoneCode ->
            CountryItem(phoneCode.name, phoneCode.prefix, phoneCode.prefix == selected, phoneCode.flagUrl, phoneCode.code).also {
                if (it.isSelected) {
                    hasSelected = true
                }
            }
        }
        // A prefix already selected among the preferred countries is not selected again here
        val otherCountries = mobileData.allCountries.map { phoneCode ->
            CountryItem(
                phoneCode.name,
                phoneCode.prefix,
                (!hasSelected && phoneCode.prefix == selected),
                phoneCode.flagUrl,
                phoneCode.code
            )
        }.sortedBy { it.countryText }
        view?.showCountries(
            cydazaCountries = ItemSection(elements = cydazaCountries),
            otherCountries = ItemSection(
                headerText = TextWrapper(R.string.profile_phone_prefix_bottom_sheet_other_countries),
                elements = otherCountries
            )
        )
    }

    fun onSearchQueryChanged(text: String) {
        view?.filterCountries(text)
    }

}
