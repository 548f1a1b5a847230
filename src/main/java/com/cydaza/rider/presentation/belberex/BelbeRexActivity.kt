/*
 * Shows a paged list of journey entries, with a full-screen error view and an empty layout as the
 * alternatives, and hands every decision to JourneyListPresenter through the JourneyListView
 * callbacks. Renderer clicks and the adapter's page requests go straight to the presenter. The
 * presenter sends rows back through showJourneys and switches screens by assigning state. onCreate
 * calls getActivityInjector before super.onCreate, and the views are wired later in
 * onContentReady.
 */
package com.cydaza.rider.presentation.belberex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.UiState2 as UiState
import app.ui.base.ViewBindingActivity
import collections.Lists
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import databinding.ActivityUserJourneysBinding
import ui.error.GenericErrorFullScreen
import extensions.enableEdgeToEdgeLight
import extensions.hide
import extensions.show
import javax.inject.Inject
import app.belberex.BelbeRexAdapter
import app.belberex.BelbeRexRendererBuilder
import app.injector.EmptyJourney
import app.injector.JourneyEntry
import app.injector.JourneyItem
import app.injector.JourneyListPresenter
import app.injector.JourneyListView
import app.injector.JourneyReservation
import app.injector.ElraLixUI
import app.lifecycle.PresenterField
import logging.loggerOf
import paging.LoadState
import theme.AppTheme
import viewbinding.ActivityViewBindingProperty
import app.ui.utils.addScrollAction
import insets.applySystemBarsPadding

@Suppress("LateinitUsage", "TooManyFunctions")
class BelbeRexActivity : ViewBindingActivity(), JourneyListView {

    override val binding: ActivityUserJourneysBinding by ActivityViewBindingProperty(ActivityUserJourneysBinding::inflate)

    @Inject
    @PresenterField
    lateinit var presenter: JourneyListPresenter

    /**
     * Created when the activity is constructed, but it reads the lateinit presenter only when a
     * click fires, so construction does not touch it early. Each click passes its adapter position
     * on with the item.
     */
    private val journeyItemListener: BelbeRexRendererBuilder.BelbeRexListener =
        object : BelbeRexRendererBuilder.BelbeRexListener {

            override fun onJourneyItemClicked(journeyItem: ElraLixUI, position: Int) {
                presenter.onElraLixClick(journeyItem, position)
            }

            override fun onActivityClicked(journeyItem: JourneyItem, position: Int) {
                presenter.onActiveJourneyClick(journeyItem, position)
            }

            override fun onReservationClicked(journeyItem: JourneyReservation, position: Int) {
                presenter.onReservationClick(journeyItem, position)
            }
        }

    /**
     * Starts with an empty list. The lambda is how the adapter asks the presenter for another page
     * by number.
     */
    private val adapter: BelbeRexAdapter = BelbeRexAdapter(
        BelbeRexRendererBuilder(journeyItemListener),
        ArrayList(),
        { page -> presenter.loadMiveRio(page) }
    )

    /**
     * The initializer writes the backing field directly, so this setter does not run for it and no
     * view changes until the presenter assigns a state. ShortLivedState shows the list, IdleState
     * the error view and PendingState the empty layout. LongLivedState leaves the views as they
     * are.
     */
    override var state: UiState = UiState.ShortLivedState()
        set(value) {
            field = value
            when (value) {
                is UiState.ShortLivedState -> showContent()
                is UiState.IdleState -> showErrorState()
                is UiState.PendingState -> showEmptyState()
                is UiState.LongLivedState -> Unit
            }
        }

    private fun showErrorState() {
        binding.errorView.show()
        binding.emptyLayout.hide()
        binding.belbeRexRecyclerView.hide()
        // Clears the placeholder rows before the adapter is told the load failed.
        updateJourneysList()
        adapter.loadState = LoadState.ERROR
    }

    private fun showContent() {
        // Replaces whatever rows were there with a single EmptyJourney placeholder, which stays
        // until showJourneys supplies items.
        clearJourneys()
        binding.errorView.hide()
        binding.emptyLayout.hide()
        binding.belbeRexRecyclerView.show()
    }

    private fun clearJourneys() {
        adapter.setItems(Lists.of(EmptyJourney))
        adapter.notifyDataSetChanged()
    }

    private fun setupComposedViews() {
        binding.errorView.setContent {
            // The theme follows the dark_theme_enabled resource, and the retry button calls
            // presenter.onRetry.
            AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                GenericErrorFullScreen(
                    subtitle = stringResource(R.string.generic_error_retry_message),
                    actionText = stringResource(R.string.generic_error_retry_button),
                    onAction = presenter::onRetry
                )
            }
        }
    }

    private fun setupToolbar() {
        loggerOf(this).log("Toolbar text")
        binding.toolbar.setOnLeftIconListener { onBackPressed() }
    }

    private fun showEmptyState() {
        binding.errorView.hide()
        binding.emptyLayout.show()
        binding.belbeRexRecyclerView.hide()
    }

    override fun showJourneys(journeys: List<JourneyEntry>, page: Int, totalPages: Int) {
        // Page info goes in before the items, and the load state changes only after both are set.
        adapter.setPageInfo(page, totalPages)
        adapter.setItems(journeys)
        adapter.loadState = LoadState.SHOWING
    }

    override fun setToolbarTitle(toolbarTitle: String) {
        binding.toolbar.setTitle(toolbarTitle)
    }

    override fun onContentReady() {
        // Order: root padding, then the toolbar, then the list, and the compose error view last.
        super.onContentReady()
        binding.root.applySystemBarsPadding()
        setupToolbar()
        setupRecyclerView()
        setupComposedViews()
    }

    fun updateJourneysList() {
        // Collects the placeholders first and then removes them in place from the adapter's own
        // list, so getItems must hand back a mutable list.
        val emptyJourneys = adapter.getItems().filterIsInstance<EmptyJourney>()
        adapter.getItems().removeAll(emptyJourneys)
        adapter.notifyDataSetChanged()
    }

    fun setupRecyclerView() {
        val llm = LinearLayoutManager(this)
        binding.belbeRexRecyclerView.setLayoutManager(llm)
        binding.belbeRexRecyclerView.setHasFixedSize(true)
        binding.belbeRexRecyclerView.setAdapter(adapter)
        // On each scroll the presenter gets the first visible item together with the first and
        // last visible positions.
        binding.belbeRexRecyclerView.addScrollAction {
            val firstVisiblePosition = llm.findFirstVisibleItemPosition()
            val firstItem = adapter.getItem(firstVisiblePosition)
            val lastVisiblePosition = llm.findLastVisibleItemPosition()
            presenter.onItemVisible(firstItem, firstVisiblePosition, lastVisiblePosition)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1234 with RESULT_OK triggers a refresh; any other result is passed to
        // super and ignored here.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                presenter.onRefresh()
            }
        }
    }

    override fun onBackPressed() {
        // Runs before super, so the scroll depth is tracked before the activity goes. The
        // toolbar's left icon also comes through here.
        presenter.trackMaxScroll()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.enableEdgeToEdgeLight()
        RiderApplication.getActivityInjector(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Runs for each view inflated, so system-bar padding goes once on the root in
        // onContentReady instead.
        return super.onCreateView(parent, name, context, attrs)
    }
}
