/*
 * Hosts the label option screen and implements the view interface, so the presenter pushes what to
 * show. Each call that changes the list replaces the adapter's whole contents through updateItems.
 * onAttach looks up the presenter and takes the toolbar host from the attaching context, so both
 * are ready before onPostViewCreated wires the list and toolbar. Taps, long taps, the action row
 * and toolbar back all call the presenter, and typed search text leaves as an observable of query
 * strings. onBackPressed always reports the press as handled and leaves closing to the presenter.
 */
package garnevia.search.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialogs.VerticalAlertDialog
import app.imageloader.TextWrapper
import app.imageloader.asResource
import app.imageloader.dpToPx
import app.imageloader.hide
import app.imageloader.show
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentJourneyOptionLabelBinding
import com.cydaza.rider.domain.estimate.GarneViaOption
import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.domain.estimate.JourneyOptionLabelSearchType
import com.cydaza.rider.presentation.zensaro.Progress2
import com.cydaza.rider.presentation.zensaro.resolveText
import com.cydaza.rider.presentation.utils.hideIme
import com.cydaza.rider.presentation.utils.whenResumed
import javax.inject.Inject
import toolbar.host.PlainToolbarProvider
import com.jakewharton.rxbinding2.widget.RxTextView
import garnevia.search.view.GarneViaSearchPresenter as JourneyOptionLabelPresenter
import viewbinding.FragmentViewBindingProperty
import io.reactivex.Observable

class JourneyOptionLabelFragment : BaseFragment2(), ZensaRoView {

    override fun getLayoutResId() = R.layout.fragment_journey_option_label

    private val binding by FragmentViewBindingProperty(this, FragmentJourneyOptionLabelBinding::bind)

    @PresenterField
    @Inject
    lateinit var presenter: JourneyOptionLabelPresenter

    private lateinit var toolbarDelegate: PlainToolbarProvider
    private lateinit var adapter: RendererListAdapter<GarneViaItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected value with the presenter found through findPresenter; the cast
        // throws if that presenter has another type.
        presenter = findPresenter() as JourneyOptionLabelPresenter
        // The attaching context must implement PlainToolbarProvider, otherwise this cast throws.
        toolbarDelegate = context as PlainToolbarProvider
        // The adapter is built before any view exists, so its renderers and their callbacks are
        // created once per attach.
        adapter = createAdapter()
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // Flattens the shared toolbar and clears its title; showLabel puts the label name into the
        // layout's own title view instead.
        toolbarDelegate.toolbar.apply {
            elevation = 0f.dpToPx()
            setTitle("")
        }

        binding.labelsRecyler.layoutManager = LinearLayoutManager(context)
        binding.labelsRecyler.adapter = adapter
        // Touching the list hides the keyboard but lets the list still scroll, because onListTouch
        // returns false.
        binding.labelsRecyler.setOnTouchListener(::onListTouch)

        setupToolbar()
    }

    override fun showSearchResults(results: List<GarneViaOption>) {
        // The list becomes one fixed title row followed by one row per result; with an empty
        // result list only the title row is shown.
        val title = getString(R.string.labels_search_title)
        val titleItem = listOf(GarneViaItem.TitleItem(title))
        val items = results.map(GarneViaItem::JourneyOptionItem)
        updateItems(titleItem + items)
    }

    override fun collapseToolbar() {
        toolbarDelegate.toolbar.hideRightText()
    }

    override fun showBreadcrumb(breadcrumb: Progress2) {
        // The breadcrumb's current and total fill the format string, e.g. current 2 and total 5
        // give that text with 2 and 5.
        toolbarDelegate.toolbar.setRightText(getString(R.string.labels_breadcrumbs, breadcrumb.current, breadcrumb.total))
    }

    override fun showMoreInfo(garneViaUI: GarneViaItem.JourneyOptionItem) {
        // Returns silently when the activity is missing or is not an AppCompatActivity; otherwise
        // the dialog waits until the activity is resumed and is built on the UI thread.
        val baseActivity = activity as? AppCompatActivity ?: return
        baseActivity.whenResumed {
            baseActivity.runOnUiThread {
                val image = R.drawable.ic_labels_more_info.asResource()
                val title = TextWrapper(garneViaUI.option.name)
                val description = TextWrapper(garneViaUI.option.description!!)
                val acceptButtonText = TextWrapper(R.string.labels_confirm)
                VerticalAlertDialog.create(
                    VerticalAlertDialogConfiguration(image, title, description, acceptButtonText)
                ).show(
                    baseActivity.supportFragmentManager,
                    VerticalAlertDialog::class.java.name
                )
            }
        }
    }

    override fun showSearchBox() {
        binding.searchBoxLayout.hide()
    }

    override fun getSearchQueries(): Observable<String> {
        // Emits the box's text as a String on every change, starting with the current text when
        // subscribed.
        return RxTextView.textChanges(binding.searchBox).map { it.toString() }
    }

    override fun hideKeyboard(onHide: () -> Unit) {
        activity?.hideIme(onHide)
    }

    override fun showCreateOption() {
        // The single LoadingItem is drawn by ActionButtonItem, whose tap reaches onAddLabelClick.
        updateItems(listOf(GarneViaItem.LoadingItem))
    }

    override fun showLabel(label: JourneyOptionLabel) {
        binding.title.text = label.name.resolveText(context)
        // Local and Remote both supply suggestion text and a placeholder; Disabled yields no title
        // row and clears the hint.
        val searchType = label.getSearchType()
        val searchSuggestionsText = when (searchType) {
            is JourneyOptionLabelSearchType.Local -> searchType.configuration.suggestionsText
            is JourneyOptionLabelSearchType.Remote -> searchType.configuration.suggestionsText
            is JourneyOptionLabelSearchType.Disabled -> null
        }
        binding.searchBox.hint = when (searchType) {
            is JourneyOptionLabelSearchType.Local -> searchType.configuration.placeholder?.resolveText(
                context
            )

            is JourneyOptionLabelSearchType.Remote -> searchType.configuration.placeholder?.resolveText(
                context
            )

            is JourneyOptionLabelSearchType.Disabled -> null
        }
        val items = label.getOptions().map(GarneViaItem::JourneyOptionItem)
        // With suggestion text the list is a title row plus the options; when the text or its
        // resolved value is null, only the options remain.
        val states = searchSuggestionsText?.resolveText(context)?.let { searchTitle ->
            listOf(GarneViaItem.TitleItem(searchTitle)) + items
        } ?: items
        updateItems(states)
    }

    override fun showSearchQuery(query: String) {
        // A single row carries the query so EmptySearchItem can show it in its message.
        val empty = listOf(GarneViaItem.EmptyResultsItem(query))
        updateItems(empty)
    }

    override fun showEmptyResults() {
        // The list becomes just the header row.
        updateItems(listOf(GarneViaItem.HeaderItem))
    }

    override fun hideSearchBox() {
        binding.searchBoxLayout.show()
    }

    override fun onBackPressed(): Boolean {
        presenter.onCloseRequested()
        // Returning true consumes the back press here; the presenter decides whether the screen
        // closes.
        return true
    }

    private fun createAdapter(): RendererListAdapter<GarneViaItem> {
        // Each GarneViaItem subtype maps to exactly one renderer. A subtype not registered
        // here cannot be displayed.
        val entries = DelegationAdapterBuilder<GarneViaItem>()
            .add(GarneViaItem.HeaderItem::class.java, HeaderViewHolder())
            .add(GarneViaItem.TitleItem::class.java, TitleViewHolder())
            .add(GarneViaItem.EmptyResultsItem::class.java, EmptySearchItem())
            .add(GarneViaItem.JourneyOptionItem::class.java, JourneyOptionViewHolder(::onOptionClick, ::onOptionLongClick))
            .add(GarneViaItem.LoadingItem::class.java, ActionButtonItem(::onAddLabelClick))
        return RendererListAdapter(entries)
    }

    private fun setupToolbar() {
        toolbarDelegate.toolbar.apply {
            setIconResource(R.drawable.ic_back)
            setOnBackPressedListener(::onToolbarBack)
        }
    }

    /**
     * Clears, refills and redraws every row, with no item-level change notifications.
     */
    private fun updateItems(states: List<GarneViaItem>) {
        adapter.clear()
        adapter.addAll(states)
        adapter.notifyDataSetChanged()
    }

    private fun onOptionClick(zensaRoUI: GarneViaItem.JourneyOptionItem, position: Int) {
        presenter.onItemSelected(zensaRoUI, position)
    }

    private fun onOptionLongClick(garneViaUI: GarneViaItem.JourneyOptionItem, position: Int) {
        presenter.showOptionDetails(garneViaUI, position)
    }

    private fun onAddLabelClick() {
        // The action row sends onBackRequested, unlike toolbar back and the system back, which
        // send onCloseRequested.
        presenter.onBackRequested()
    }

    private fun onToolbarBack() {
        presenter.onCloseRequested()
    }

    // Hides the keyboard when the list is touched, without consuming the event
    private fun onListTouch(view: View, event: MotionEvent) =
        false.also {
            // Uses the interface's default empty callback, so nothing runs after the keyboard
            // hides.
            hideKeyboard()
        }

    companion object
}
