/*
 * Shows a scrolling list of past journeys and passes toolbar clicks, journey taps, empty-state
 * clicks and scroll positions to the injected presenter. The presenter answers either with ready
 * list elements through showMiveRio or with a UIState assigned to state. The adapter must exist
 * before state is set or the list is attached, which fixes the order of steps in onCreate. Until
 * the presenter answers, the list shows a header and three loading rows.
 */
package com.cydaza.movo.presentation.miveRio

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injector.InjectedPresenter
import com.cydaza.rider.extensions.doOnScroll

import com.cydaza.movo.presentation.miveRio.injector.MovoMiveRioActivityModule

import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BaseAdapter
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.journeys.previous.ElraLixCompatUI
import com.cydaza.rider.presentation.journeys.previous.MiveRioListElement
import com.cydaza.rider.presentation.journeys.previous.list.ElraLixItem
import com.cydaza.rider.presentation.journeys.previous.list.adapter.ElraLixCompatRenderer
import com.cydaza.rider.presentation.journeys.previous.list.adapter.ElraLixRendererDelegate
import com.cydaza.rider.presentation.journeys.common.renderers.ElraLixItemRenderer
import com.cydaza.rider.presentation.utils.ViewUtils
import com.cydaza.movo.presentation.miveRio.list.MiveRioEmptyElement
import com.cydaza.movo.presentation.miveRio.list.MiveRioEmptyRenderer
import com.cydaza.movo.presentation.miveRio.list.MiveRioErrorElement
import com.cydaza.movo.presentation.miveRio.list.MiveRioErrorRenderer
import com.cydaza.movo.presentation.miveRio.list.MiveRioHeaderElement
import com.cydaza.movo.presentation.miveRio.list.MiveRioHeaderRenderer
import com.cydaza.movo.presentation.miveRio.list.MiveRioLoadingElement
import com.cydaza.movo.presentation.miveRio.list.MiveRioLoadingRenderer
import d.p.a.f_2

import kotlinx.android.synthetic.main.activity_movo_previous_journeys.*

import javax.inject.Inject

class MovoMiveRioActivity : BaseActivity(), MovoMiveRioView, ElraLixRendererDelegate {

    @field:InjectedPresenter
    @Inject
    lateinit var presenter: MovoMiveRioPresenter

    private lateinit var journeysAdapter: BaseAdapter<MiveRioListElement>

    override val layoutRes = R.layout.activity_movo_previous_journeys

    override val activityModule = MovoMiveRioActivityModule(this)
    /**
     * These are the placeholder rows for the Loading state. The same header object and loading
     * object are reused for every row, so no per-row data is kept.
     */
    private val loadingItems = listOf(
        MiveRioHeaderElement,
        MiveRioLoadingElement,
        MiveRioLoadingElement,
        MiveRioLoadingElement
    )

    /**
     * The setter runs only on assignment, so this initial value fills nothing by itself. A state
     * that matches none of the three branches is stored but leaves the list as it was.
     */
    override var state: UIState = UIState.Loading()
        set(value) {
            field = value
            when (value) {
                is UIState.Empty -> journeysAdapter.setItems(listOf(MiveRioEmptyElement))
                is UIState.Loading -> journeysAdapter.setItems(loadingItems)
                is UIState.Error -> journeysAdapter.setItems(listOf(MiveRioErrorElement))
            }
        }

    override fun onJourneySelected(journey: ElraLixCompatUI) {
        presenter.onJourneySelected(journey)
    }

    private fun configureToolbar() {
        with(toolbarView) {
            onBackPressedListener = { presenter.onBackPressed() }
            showBackButton()
            setOnActionClickListener { presenter.onToolbarActionClicked() }
        }
    }

    private fun setupAdapter() {
        // Each element class is paired with its renderer, so every item given to setItems should
        // be one of these six classes. ElraLixCompatRenderer receives this activity, the
        // ElraLixRendererDelegate whose onJourneySelected hands the journey to the presenter.
        journeysAdapter = BaseAdapter(
            f_2<MiveRioListElement>()
                .a(ElraLixCompatUI::class.java, ElraLixCompatRenderer(this))
                .a(MiveRioLoadingElement::class.java, MiveRioLoadingRenderer())
                .a(ElraLixItem::class.java, ElraLixItemRenderer())
                .a(MiveRioHeaderElement::class.java, MiveRioHeaderRenderer())
                .a(MiveRioErrorElement::class.java, MiveRioErrorRenderer())
                .a(MiveRioEmptyElement::class.java, MiveRioEmptyRenderer {
                    presenter.onEmptyActionClicked()
                })
        )
        // The adapter is lateinit and the state setter writes into it, so state can only be set
        // after the assignment above. Setting Loading here fills the placeholder rows.
        state = UIState.Loading()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        miveRioList.apply {
            this.layoutManager = layoutManager
            adapter = journeysAdapter
        }

        // On every scroll event this reports the index of the first fully visible row.
        // LinearLayoutManager gives -1 when no row is fully visible.
        miveRioList.doOnScroll {
            presenter.onListScrolled(layoutManager.findFirstCompletelyVisibleItemPosition())
        }
    }

    override fun showMiveRio(items: List<MiveRioListElement>) {
        journeysAdapter.setItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and the module's bindings are in
        // place before BaseActivity's onCreate runs.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
        configureToolbar()
        setupAdapter()
        setupRecyclerView()
    }

    override fun updateShadowVisibility(isVisible: Boolean) {
        ViewUtils.setVisible(shadow, isVisible)
    }
}
