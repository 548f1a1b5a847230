/*
 * Hosts the country selection screen, showing countries, loading placeholders or an error, and
 * passing every tap to the presenter. The presenter drives it through the SelectCountryView
 * methods, and each list update replaces all of the adapter's items. The continue button has two
 * roles: showContent makes it continue and showError makes it retry, changing its text and click
 * handler. The presenter is looked up in onAttach, before the view callbacks run.
 */
package app.documentvalidation2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CountryListBinding
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import viewbinding.FragmentViewBindingProperty
import com.cydaza.rider.R
import identity.documents.SupportedDocumentCountry
import javax.inject.Inject

class SelectCountryFragment : BaseFragment2(), SelectCountryView {

    override fun getLayoutResId() = R.layout.fragment_select_country

    /**
     * binding reads through this delegate, which builds a CountryListBinding from the fragment's
     * view.
     */
    private val bindingDelegate = FragmentViewBindingProperty(this, CountryListBinding::bind)

    private val binding by bindingDelegate

    /**
     * Created together with the fragment, so a tap on a country row reaches the presenter through
     * onCountrySelected.
     */
    private val adapter = CountryListAdapter(
        CountryRendererBuilder(::onCountrySelected)
    )

    @Inject
    @PresenterField
    lateinit var presenter: SelectCountryPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected field with the presenter found for this screen, and the cast
        // throws if another type comes back.
        presenter = findPresenter() as SelectCountryPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectCountryHeader.apply {
            enableScrollFlags()
            setOnLeftIconListener(::onLeftIconClicked)
        }
        // This is only the first handler, because showContent and showError later replace it.
        binding.continueButton.setOnClickListener(::onContinueButtonTapped)
        binding.countryList.adapter = adapter
        binding.closeIcon.setOnClickListener(::onBackButtonClicked)
    }

    /**
     * The cast assumes the list uses a LinearLayoutManager. The presenter passes the index of the
     * selected country, which is -1 when no country is selected.
     */
    override fun scrollToPosition(position: Int) {
        (binding.countryList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, 0)
    }

    override fun updateCountries(supportedCountries: List<SupportedDocumentCountry>) {
        // Called after each change of selection, and replaces every row with the updated
        // countries.
        adapter.items = supportedCountries.toItems()
    }

    /**
     * The placeholders take the place of any countries already shown.
     */
    override fun showLoading(loadingItemList: List<SelectCountryItem.LoadingItem>) {
        adapter.items = loadingItemList
    }

    /**
     * Reverses showError: the header comes back, the error group is hidden and the button returns
     * to continue.
     */
    override fun showContent() {
        binding.selectCountryHeader.show()
        binding.errorGroup.hide()
        binding.continueButton.setText(R.string.generic_continue)
        binding.continueButton.setOnClickListener(::onContinueButtonClicked)
    }

    override fun showCountries(supportedCountries: List<SupportedDocumentCountry>) {
        adapter.items = supportedCountries.toItems()
    }

    /**
     * The button becomes retry, which reloads the list through the presenter.
     */
    override fun showError() {
        binding.selectCountryHeader.hide()
        binding.errorGroup.show()
        binding.continueButton.setText(R.string.general_retry)
        binding.continueButton.setOnClickListener(::onRetryClicked)
    }

    private fun onCountrySelected(country: SupportedDocumentCountry) {
        presenter.selectCountry(country)
    }

    private fun onContinueButtonClicked(view: View) {
        presenter.onContinueSelected()
    }

    private fun onLeftIconClicked() {
        presenter.onBackPressed()
    }

    private fun onContinueButtonTapped(view: View) {
        presenter.onContinueSelected()
    }

    private fun onBackButtonClicked(view: View) {
        presenter.onBackPressed()
    }

    private fun onRetryClicked(view: View) {
        presenter.onRetry()
    }
}
