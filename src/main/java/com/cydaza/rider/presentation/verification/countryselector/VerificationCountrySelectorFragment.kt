/*
 * Shows a selectable list of verification countries and passes the picked one to a presenter.
 * onAttach takes the presenter by casting injectedPresenter, and setupViews configures the toolbar
 * and binds the fragment's single adapter to the RecyclerView. The presenter then calls
 * setCountriesLoading, setCountries or showLoadCountriesError to drive what the list shows. A
 * tapped row goes from CountryAdapterDelegate through listener to presenter.onCountrySelected, so
 * presenter must be assigned before any row can be tapped.
 */
package com.cydaza.rider.presentation.verification.countryselector

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.domain.verification.countrydocument.Country
import com.cydaza.rider.extensions.showMessage
import com.cydaza.rider.injection.PresenterInject
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.recycler.DrawableItemDecoration
import com.cydaza.rider.presentation.verification.countryselector.adapter.CountryAdapterDelegate
import com.cydaza.rider.presentation.verification.countryselector.adapter.CountryDelegate
import com.cydaza.rider.presentation.verification.countryselector.adapter.CountryUI
import com.cydaza.rider.presentation.verification.countryselector.adapter.toUi

class VerificationCountrySelectorFragment : BaseFragment(), VerificationCountrySelectorView {
    override val layoutRes: Int
        get() = R.layout.fragment_verification_country_selector

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A presenter of any other type fails this cast with a ClassCastException, and until this
        // line runs the listener cannot reach a presenter.
        presenter = injectedPresenter as VerificationCountrySelectorPresenter
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
        val linearLayoutManager = LinearLayoutManager(
            context
        )

        // requireView throws if no view exists yet, and the !! throws if the layout lacks
        // recyclerCountries.
        requireView().findViewById<RecyclerView>(R.id.recyclerCountries)!!.apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            addItemDecoration(
                DrawableItemDecoration(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.item_decorator
                    )!!
                )
            )

            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@VerificationCountrySelectorFragment.adapter
        }
    }

    override fun setCountries(countries: List<Country>) {
        // The mapped list replaces whatever was shown, including placeholder rows, so three
        // countries yield exactly three rows.
        adapter.items = countries.map { country -> country.toUi() }
    }

    // Fills the list with placeholder rows while the countries load
    override fun setCountriesLoading() {
        adapter.items = arrayListOf<CountryUI>().apply {
            // The placeholder count is fixed at five whatever the real list size turns out to be.
            repeat(5) {
                add(CountryUI.Placeholder())
            }
        }
    }

    override fun showLoadCountriesError() {
        requireView().findViewById<RecyclerView>(R.id.recyclerCountries)!!.apply {
            showMessage(R.string.error_generic_message)
        }
    }

    /**
     * Each step looks the toolbar up again and is null-safe, so a missing activity or toolbar
     * skips that step silently, and the back icon calls the activity's onBackPressed.
     */
    private fun setupToolbar(){
        activity?.apply{
            findViewById<CollapsingLayout>(R.id.toolbarView)?.setTitle(R.string.verification_country_selector_title)
        }
        activity?.apply{
            findViewById<CollapsingLayout>(R.id.toolbarView)?.expand()
        }
        activity?.apply{
            findViewById<CollapsingLayout>(R.id.toolbarView)?.setNavigationIcon(R.drawable.ic_back)

        }
        activity?.apply{
            findViewById<CollapsingLayout>(R.id.toolbarView)?.setOnLeftIconListener {
                activity?.onBackPressed()
            }
        }
    }

    @PresenterInject
    lateinit var presenter: VerificationCountrySelectorPresenter

    private val listener: CountryDelegate.Listener = object : CountryDelegate.Listener {
        override fun onCountrySelected(country: Country) {
            presenter.onCountrySelected(country)
        }
    }

    /**
     * Property initializers run in declaration order, so listener is built before this line passes
     * it to the delegate; declaring adapter above listener would hand over null.
     */
    private val adapter: BaseAdapter<CountryUI> = BaseAdapter<CountryUI>(CountryAdapterDelegate(listener))
}
