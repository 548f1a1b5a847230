/*
 * Shows the after-journey tip screen: a map framed on the journey's start and end markers, the
 * driver's avatar and name, and a selectable list of tip amounts. The presenter supplies tip
 * options and reports loading and success back through the view methods. renderState redraws the
 * driver details and markers from each state. The finish button turns on loading and passes the
 * first selected tip, or null, to the presenter.
 */
package com.cydaza.rider.presentation.states.tips

import android.content.Context
import com.cydaza.rider.R
import app.lifecycle.PresenterField as Inject
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.presentation.base.StateFragment
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import com.cydaza.rider.utils.showSnackbar
import kotlinx.android.synthetic.main.fragment_tips.*

class TipsFragment : StateFragment(), TipsView {

    override val bounds: MapMarkerIdentifierBounds

    // The same two identifiers are both drawn as markers in renderState and used as the map
    // bounds.
    private val markerIdentifiers = listOf(
        MapMarkerIdentifier.JOURNEY_END,
        MapMarkerIdentifier.JOURNEY_START)

    private val boundsMarkers = markerIdentifiers

    init {
        // bounds has no initializer, so it must be set here; boundsMarkers is declared above this
        // block, so it is already assigned.
        bounds = MapMarkerIdentifierBounds(boundsMarkers)
    }

    @Inject
    override lateinit var presenter: TipsPresenter

    override val layoutRes: Int
        get() = R.layout.fragment_tips

    // Read from visibleHeight on first access and kept afterwards.
    override val initialVisibleHeight by lazy { visibleHeight }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the injected presenter is not a TipsPresenter.
        presenter = injectedPresenter as TipsPresenter
    }

    override fun onStop() {
        super.onStop()
        releaseOnStop()
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        prepareAppearance()
    }

    override fun viewDidAppear() {
        super.viewDidAppear()
        map.fitToBounds()
    }

    override fun setupViews() {
        super.setupViews()
        // Any selection shows the send-tip label; an empty selection shows finish-without-tip.
        tipList.addOnItemsSelectedChangedListener { selectedTips ->
            when {
                selectedTips.isNotEmpty() -> {
                    btnFinish.text = getString(R.string.ratings_tips_action_button_send_tip)
                }
                else -> {
                    btnFinish.text = getString(R.string.ratings_tips_action_button_finish_without_tip)
                }
            }
        }
        btnFinish.setOnClickListener {
            setSendTipsLoading(true)
            val items = tipList.selectedItems
            // Only the first selection is sent; as? yields null when nothing is selected or the
            // item is not a TipAmountUI.
            presenter.onFinishClicked(items.firstOrNull() as? TipAmountUI)
        }
    }

    override fun renderState(state: StateUI) {
        super.renderState(state)
        state.driver?.let { driver ->
            driver.avatarURL?.let { avatarUrl ->
                tipsDriverAvatar.loadAvatarImage(avatarUrl)
            }
        }
        // Falls back to a generic driver label when there is no driver or no name.
        val driverName = state.driver?.name
                ?: getString(R.string.previous_journeys_driver_label)
        lblTipsTitle.text = getString(R.string.drop_off_tips_title, driverName)
        // The callback lets the presenter react after the markers are updated.
        renderStateMarkers(markerIdentifiers, state) { presenter.onMapMarkersUpdated() }
    }

    override fun renderTipOptions(tipOptions: List<TipAmountUI>) {
        tipList.updateList(tipOptions)
    }

    override fun setSendTipsLoading(loading: Boolean) {
        btnFinish.setLoading(loading)
    }

    override fun showSendTipSuccess() {
        showSnackbar(tipsContainer, R.string.drop_off_tips_success)
    }

    // Back-press handling and its result come from the presenter.
    override fun interceptOnBackPressed() = presenter.onBackPressed()
}
