/*
 * Bottom-sheet screen for picking a phone prefix. The presenter builds country sections and sends
 * them back through showCountries, which fills two parallel lists. Search text goes to the
 * presenter and returns as filterCountries, which swaps the adapter's items. A load requested
 * before the fragment is resumed is kept in pendingAction until the presenter's resume hook calls
 * runPendingAction.
 */
package app.profile.phoneprefix

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.emailmodel.EmailItem
import app.emailmodel.ItemSection
import app.emailmodel.ListItem
import app.lifecycle.PresenterField
import app.recycler.DelegationAdapter
import app.recycler.DelegationAdapterBuilder
import app.ui.base.BaseBottomSheetFragment
import app.ui.utils.UpdateTrigger
import app.util.removeDiacritics
import ui.addTextChangedCallback
import viewbinding.FragmentViewBindingProperty
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentCountryPrefixesBinding
import com.cydaza.rider.domain.mobiledata.MobileData
import com.google.android.material.bottomsheet.BottomSheetDialog

class PhonePrefixSelectorFragment : BaseBottomSheetFragment(), PhonePrefixSelectorView {

    @PresenterField
    lateinit var presenter: PhonePrefixSelectorPresenter

    /**
     * The custom JVM name keeps the property's generated setter from clashing with the explicit
     * setListener function below, which has the same signature.
     */
    @set:JvmName("assignListener")
    lateinit var listener: PhonePrefixSelectorView.ItemListener

    /**
     * Must be called before onPreSetup, because setupAdapter hands listener to CountryItemDelegate
     * and an unset lateinit would throw.
     */
    fun setListener(listener: PhonePrefixSelectorView.ItemListener) {
        this.listener = listener
    }

    override val layoutRes: Int = R.layout.fragment_country_prefixes

    // Runs once the fragment is resumed
    private var pendingAction: (() -> Unit)? = null

    private val binding by FragmentViewBindingProperty(this, FragmentCountryPrefixesBinding::bind)

    private lateinit var adapter: DelegationAdapter<ListItem>
    /**
     * Backs the adapter when it is first created.
     */
    private val countries = mutableListOf<ListItem>()
    /**
     * Holds every header and country row, so each search filters from the full set rather than
     * from the previous result.
     */
    private var filteredCountries = mutableListOf<ListItem>()

    private fun setupAdapter() {
        // Rows are dispatched by class: CountryItem to CountryItemDelegate and EmailItem, used as
        // the section header, to HeaderDelegate.
        adapter = DelegationAdapterBuilder<ListItem>()
            .add(CountryItem::class.java, CountryItemDelegate(listener))
            .add(EmailItem::class.java, HeaderDelegate())
            .let { builder -> DelegationAdapter(builder, countries) }

        binding.countryList.apply {
            adapter = this@PhonePrefixSelectorFragment.adapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = getPresenter() as PhonePrefixSelectorPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme set by setStyle in onCreate.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener {
            setupBottomSheet(bottomSheetDialog, false)
        }
        return bottomSheetDialog
    }

    override fun onPreSetup() {
        super.onPreSetup()
        this.setupAdapter()
        this.bindEvents()
    }

    /**
     * Only the latest request is kept; a second call before resume replaces the first.
     */
    fun scheduleSelection(mobileData: MobileData, selected: String?) {
        pendingAction = {
            presenter.loadCountries(mobileData, selected)
        }
        runPendingAction()
    }

    override fun runPendingAction() {
        // While not resumed the action stays stored and is retried when the presenter resumes.
        if (isResumed) {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    private fun bindEvents() {
        binding.mainToolbar.setBackListener { dialog!!.dismiss() }
        binding.searchCountryForm.addTextChangedCallback(UpdateTrigger.WHEN_IN_FOCUS) { text ->
            presenter.onSearchQueryChanged(text)
        }
    }

    override fun filterCountries(text: String) {
        // Header rows are always kept. An empty query matches every country, since every string
        // contains "".
        val filteredResults = filteredCountries.filter { item ->
            item is EmailItem || matchesSearch(item, text)
        }
        adapter.items = filteredResults
        adapter.notifyDataSetChanged()
    }

    override fun showCountries(cydazaCountries: ItemSection<CountryItem>, otherCountries: ItemSection<CountryItem>) {
        populateCountries(cydazaCountries, otherCountries)
    }

    private fun populateCountries(vararg sections: ItemSection<CountryItem>) {
        countries.clear()
        filteredCountries.clear()
        // Clears any old query so the new list starts unfiltered.
        binding.searchCountryForm.setText("")
        sections.forEach { section ->
            section.headerText?.let { headerText ->
                val countryItem = EmailItem(headerText.resolve(context))
                countries.add(countryItem)
                filteredCountries.add(countryItem)
            }
            countries.addAll(section.elements)
            filteredCountries.addAll(section.elements)
        }
    }

    private fun matchesSearch(item: ListItem, text: String): Boolean {
        // The cast is only reached for rows that are not EmailItem, which filterCountries checks
        // first.
        return (item as CountryItem).let {
            it.countryText.removeDiacritics().lowercase()
                .contains(text.removeDiacritics().lowercase(), false)
        }
    }

}
