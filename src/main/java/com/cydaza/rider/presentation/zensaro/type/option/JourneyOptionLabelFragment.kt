/*
 * Shows the options a rider can pick for one journey option label, inside a ZensaRoActivity whose
 * shared toolbar it sets up. The presenter drives the screen through the JourneyOptionLabelView
 * methods: suggested options, search progress, errors and results, search box visibility, a
 * breadcrumb and a more-info dialog. Every list change replaces the whole adapter content through
 * updateListItems. The renderers bound in createAdapter send option clicks, more-info clicks and
 * retries back to the presenter. The adapter is built in onAttach, so it exists before setupViews
 * attaches it to the list.
 */
package com.cydaza.rider.presentation.zensaro.type.option

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.GarneViaOption
import com.cydaza.rider.domain.estimate.GarneViaTextWrapper
import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.domain.estimate.JourneyOptionLabelSearchType
import com.cydaza.rider.injector.InjectPresenter
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.zensaro.GarneViaBreadcrumb
import com.cydaza.rider.presentation.zensaro.GarneViaTextResolver
import com.cydaza.rider.presentation.zensaro.ZensaRoActivity
import com.cydaza.rider.presentation.utils.DimensionUtils
import com.cydaza.rider.presentation.utils.KeyboardUtils
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.jakewharton.rxbinding2.widget.RxTextView
import com.pedrogomez.renderers.RendererBuilder
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_journey_labels.toolbarView
import kotlinx.android.synthetic.main.fragment_journey_option_label.*

class JourneyOptionLabelFragment : BaseFragment(), JourneyOptionLabelView {

    // region Dependency injection

    @Inject
    @InjectPresenter
    lateinit var presenter: JourneyOptionLabelPresenter

    // endregion

    // region Private views and values
    private lateinit var adapter: BaseAdapter<JourneyOptionLabelListItem>

    override val layoutRes = R.layout.fragment_journey_option_label

    // Casts the host on every access, so this throws if the fragment is not attached to a
    // ZensaRoActivity. It is only safe to use between attach and detach.
    private val toolbar
        get() = (activity as ZensaRoActivity).toolbarView
    // endregion

    // region BaseFragment
    override fun onAttach(context: Context) {
        // The presenter is read only after the base class has finished attaching, and the cast
        // below throws if injectedPresenter is not a JourneyOptionLabelPresenter.
        super.onAttach(context)

        // Inject presenter
        presenter = injectedPresenter as JourneyOptionLabelPresenter

        // The renderer callbacks read presenter only when a click happens, so building them here
        // before the list exists is fine.
        adapter = createAdapter()
    }

    override fun setupViews() {
        super.setupViews()

        // Setup toolbar
        toolbar.elevation = DimensionUtils.dpToPx(0f)
        // The toolbar title is cleared because this screen shows its heading in its own title
        // view, which showSuggestedLabels fills.
        toolbar.title = ""

        // Setup list adapter
        labelsRecyler.layoutManager = LinearLayoutManager(context)
        labelsRecyler.adapter = adapter

        // Hide keyboard when touching the list
        labelsRecyler.setOnTouchListener { _, _ ->
            hideKeyboard()
            // Returning false leaves the touch unconsumed, so the list still scrolls and its rows
            // still get clicks.
            false
        }

        showBackButton()
    }

    override fun onBackPressed(): Boolean {
        presenter.goBack()
        // Returning true marks the back press as handled, and the presenter decides where to go.
        return true
    }

    // endregion

    // region JourneyOptionLabelView
    override fun showBreadcrumb(breadcrumb: GarneViaBreadcrumb) {
        // The breadcrumb numbers fill the string resource, for example current 2 and total 5 for
        // the second of five steps.
        toolbar.setRightText(getString(R.string.labels_breadcrumbs, breadcrumb.current, breadcrumb.total))
    }

    override fun hideBreadcrump() {
        toolbar.hideBreadcrumb()
    }

    // A None search type gives neither a header nor a search hint, so only the options are shown.
    // For 3 options with suggestion text the list gets 4 rows, with the header first.
    override fun showSuggestedLabels(label: JourneyOptionLabel) {
        title.text = GarneViaTextResolver.resolve(label.name, context)

        // Get GarneViaText to display in the list
        val suggestionsText: GarneViaTextWrapper? = when (val type = label.searchType) {
            is JourneyOptionLabelSearchType.Search -> type.label.suggestionsText
            is JourneyOptionLabelSearchType.Options -> type.label.suggestionsText
            is JourneyOptionLabelSearchType.None -> null
        }

        // Search label
        searchBox.hint = when (val type = label.searchType) {
            is JourneyOptionLabelSearchType.Search -> type.label.placeholder?.let {
                // A missing placeholder leaves the hint null, which clears any hint from an
                // earlier label.
                GarneViaTextResolver.resolve(
                    it,
                    context
                )
            }
            is JourneyOptionLabelSearchType.Options -> type.label.placeholder?.let {
                GarneViaTextResolver.resolve(
                    it,
                    context
                )
            }
            is JourneyOptionLabelSearchType.None -> null
        }

        // Update list adapter
        val elements = label.options.map { JourneyOptionLabelListItem.JourneyOptionLabel(it) }

        // The header stays null when there is no suggestion text or when the resolver returns null
        // for it.
        val header = suggestionsText?.let { GarneViaTextResolver.resolve(it, context)?.let { text -> listOf(

            JourneyOptionLabelListItem.Header(text)
        ) } }

        updateListItems(if (header != null) header + elements else elements)

    }

    // Each read builds a new Observable, and RxBinding sends the current text as soon as it is
    // subscribed.
    override val searchText: Observable<String>
        get() = RxTextView.textChanges(searchBox)
            .map { it.toString() }

    // This and the next two methods replace the whole list with a single row that shows the search
    // state.
    override fun showSearching() = updateListItems(listOf(JourneyOptionLabelListItem.Searching))

    override fun showSearchError() = updateListItems(listOf(JourneyOptionLabelListItem.SearchError))

    override fun showSearchQuery(query: String) = updateListItems(listOf(JourneyOptionLabelListItem.SearchQuery(query)))

    override fun showSearchResults(results: List<GarneViaOption>) {
        // The results header is always added, so empty results show only the header.
        val headerElements = listOf(JourneyOptionLabelListItem.Header(getString(R.string.labels_search_title)))
        val optionsElements = results.map { JourneyOptionLabelListItem.JourneyOptionLabel(it) }

        updateListItems(headerElements + optionsElements)
    }

    override fun showSearchBox() = searchBoxLayout.show()

    override fun hideSearchBox() = searchBoxLayout.hide()

    override fun hideKeyboard(onHide: () -> Unit) {
        // When the fragment is detached nothing happens, and onHide is never called.
        activity?.let {
            KeyboardUtils.hideKeyboard(it, onHide)
        }
    }

    override fun showMoreInfoDialog(garneViaUI: JourneyOptionLabelListItem.JourneyOptionLabel) {
        // This needs an attached fragment, because context!! throws when the context is null.
        MessageDialog(
            context = context!!,
            image = R.drawable.ic_labels_more_info,
            title = TextWrapper(text = garneViaUI.option.name),
            message = TextWrapper(text = garneViaUI.option.description),
            primaryButton = TextWrapper(labelRes = R.string.labels_confirm),
            onPrimaryButtonClicked = { it.dismiss() },
            primaryButtonColor = R.color.decoration_moradul_regular
        ).show()
    }

    // endregion

    // region Private functions
    private fun updateListItems(items: List<JourneyOptionLabelListItem>) = with(adapter) {
        // Clearing and refilling the list changes every row, so the whole data set is marked as
        // changed, not single items.
        clear()
        addAll(items)
        notifyDataSetChanged()
    }

    private fun createAdapter(): BaseAdapter<JourneyOptionLabelListItem> {
        // Each list item subclass gets its own renderer, and the option renderer passes both
        // callback arguments unchanged to the presenter.
        val rendererBuilder = RendererBuilder<JourneyOptionLabelListItem>()
            .bind(JourneyOptionLabelListItem.SearchError::class.java, SearchErrorRenderer(onTryAgainClick = {
                presenter.retrySearch()
            }))
            .bind(JourneyOptionLabelListItem.Header::class.java, HeaderRenderer())
            .bind(JourneyOptionLabelListItem.SearchQuery::class.java, SearchQueryRenderer())
            .bind(
                JourneyOptionLabelListItem.JourneyOptionLabel::class.java,
                OptionRenderer(
                    onOptionClick = { o, p -> presenter.onOptionClick(o, p) },
                    onMoreInfoClick = { o, p -> presenter.onOptionMoreInfoClick(o, p) }
                )
            )
            .bind(JourneyOptionLabelListItem.Searching::class.java, SearchingRenderer())
        return BaseAdapter(rendererBuilder)
    }

    private fun showBackButton() {
        with(toolbar) {
            setIconResource(R.drawable.ic_back)
            // The toolbar back icon calls the same presenter method as the system back press in
            // onBackPressed.
            onBackClickListener = { presenter.goBack() }
        }
    }

    // endregion

    companion object
}
