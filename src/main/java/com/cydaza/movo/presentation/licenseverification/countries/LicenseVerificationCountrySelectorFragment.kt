/*
 * Shows a searchable list of countries for licence verification and hands every user action to its
 * presenter. Row taps, the help row and filter text reach the presenter through three lambdas
 * wrapped in CountryListCallbacks. The presenter drives the screen back through
 * setCountriesLoading, setCountries, showGenericError and showCountryNotFoundDialog. The presenter
 * is assigned in onAttach, so it must not be used before attachment.
 */
package com.cydaza.movo.presentation.licenseverification.countries

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.movo.domain.licenseverification.LicenseVerificationCountry
import com.cydaza.movo.presentation.licenseverification.countries.adapter.CountryListCallbacks
import com.cydaza.movo.presentation.licenseverification.countries.adapter.LicenseCountryUI
import com.cydaza.rider.R
import com.cydaza.rider.di.InjectedPresenter
import com.cydaza.rider.extensions.getColorFromAttr
import com.cydaza.rider.extensions.getStringFromAttr
import com.cydaza.rider.extensions.showSnackbar
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.decoration.DividerDecoration
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar
import com.cydaza.rider.presentation.utils.TextWrapper
import kotlinx.android.synthetic.main.fragment_verification_country_selector.*

class LicenseVerificationCountrySelectorFragment : BaseFragment(), LicenseVerificationCountrySelectorView {

    @InjectedPresenter
    lateinit var presenter: LicenseVerificationCountrySelectorPresenter

    // The lambdas read presenter only when they are invoked, so they can be built at construction
    // time, before onAttach assigns it.
    private val countryClick = { country: LicenseVerificationCountry -> presenter.onCountrySelected(country) }
    private val helpClick = { presenter.onHelpClicked() }
    private val filterChanged = { filter: String -> presenter.onFilterChanged(filter) }

    // A single adapter lives as long as the fragment. setupViews attaches it to the list, and each
    // bind replaces the rows it shows.
    private val adapter: BaseAdapter<LicenseCountryUI> = BaseAdapter(
            CountryListCallbacks(countryClick, helpClick, filterChanged)
    )

    override val layoutRes: Int
        get() = R.layout.fragment_verification_country_selector

    override fun showCountryNotFoundDialog(shouldShowManualVerificationOption: Boolean) {
        // When the fragment is detached, context is null and no dialog is shown.
        this.context?.let { nonNullContext ->
            val organizationName = getString(R.string.asset_sharing_organization_name)
            MessageDialog(context = nonNullContext,
                    image = R.drawable.ic_validate_error,
                    headline = TextWrapper(text = nonNullContext.getStringFromAttr(R.attr.driving_license_verification_country_not_found_dialog_title)),
                    body = TextWrapper(text = nonNullContext.getStringFromAttr(R.attr.driving_license_verification_country_not_found_dialog_message, organizationName)),
                    positiveButton = TextWrapper(text = nonNullContext.getStringFromAttr(R.attr.driving_license_verification_country_not_found_dialog_contact_button_title)).takeIf { shouldShowManualVerificationOption },
                    negativeButton = TextWrapper(text = nonNullContext.getStringFromAttr(R.attr.driving_license_verification_country_not_found_dialog_not_now_button_title)),
                    accentColorRes = nonNullContext.getColorFromAttr(R.attr.accentRegular),
                    positiveButtonClick = {
                        presenter.onContactSupportClicked()
                        it.dismiss()
                    },
                    negativeButtonClick = {
                        presenter.onNotNowClicked()
                        it.dismiss()
                    }
            ).show()
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true consumes the back press, so the presenter decides what navigation
        // follows.
        return true
    }

    // Placeholder rows shown while the countries are loading
    override fun setCountriesLoading() {
        // The range 0..4 is inclusive, so this binds five Loading placeholder rows.
        adapter.bind((0..4).map { LicenseCountryUI.Loading() })
    }

    override fun setCountries(countries: List<LicenseCountryUI>) {
        adapter.bind(countries)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if presenter() returns a presenter of another type.
        presenter = presenter() as LicenseVerificationCountrySelectorPresenter
    }

    override fun showGenericError() {
        // The snackbar is anchored to the list, so this needs the fragment's view to exist.
        recyclerCountries.showSnackbar(R.string.error_generic_message)
    }

    override fun setupViews() {
        super.setupViews()
        (mainToolbar as PlainToolbar).onNavigationClick { presenter.onBackPressed() }
        recyclerCountries.apply {
            layoutManager = LinearLayoutManager(this@LicenseVerificationCountrySelectorFragment.context)
            isNestedScrollingEnabled = false
            // The !! throws if the divider drawable cannot be loaded.
            val itemDecorator = DividerDecoration(ContextCompat.getDrawable(recyclerCountries.context, R.drawable.item_decorator)!!, withHeader = true, withLastItem = true)
            addItemDecoration(itemDecorator)
            // The qualified this is needed because inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@LicenseVerificationCountrySelectorFragment.adapter
        }
    }
}
