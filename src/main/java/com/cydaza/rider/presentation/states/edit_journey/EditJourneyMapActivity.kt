/*
 * Shows a map screen where the rider edits one end of a journey. Map moves, map readiness, confirm
 * taps and location-error retries are forwarded to an injected EditJourneyMapPresenter, which
 * calls back through the view methods here. Injection runs before super.onCreate, so presenter and
 * stateHelper are set before the base activity's creation runs. The presenter picks origin or
 * destination editing, which sets the explanation text, highlights the matching search-box field
 * and chooses the marker label that showAddress later uses.
 */
package com.cydaza.rider.presentation.states.edit_journey

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.lifecycle.PresenterField as LifecycleBound
import com.cydaza.rider.presentation.base.map.BaseMapActivity
import com.cydaza.rider.presentation.base.map.BaseMapPresenter
import com.cydaza.rider.presentation.customviews.map.MarkerMapOptions
import com.cydaza.rider.presentation.customviews.origin_destination_search_box.OriginDestinationSearchBox
import com.cydaza.rider.presentation.states.injection.StateHelper
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import kotlinx.android.synthetic.main.activity_edit_journey_map.*
import javax.inject.Inject

/**
 * Activity for edit journey state
 */
class EditJourneyMapActivity : BaseMapActivity(), OriginDestinationSearchBox.ClickListener, OriginDestinationSearchBox.SearchListener, EditJourneyMapView {

    /**
     * Filled by RiderApplication.inject in onCreate and marked with the imported LifecycleBound
     * alias.
     */
    @LifecycleBound
    @Inject
    lateinit var presenter: EditJourneyMapPresenter

    /**
     * Set only by showOriginEditing or showDestinationEditing, and read by showAddress, so
     * showAddress before either call throws UninitializedPropertyAccessException.
     */
    private lateinit var descriptionMarkerLabel: String

    override val layoutResId = R.layout.activity_edit_journey_map

    override val mapPresenter: BaseMapPresenter
        get() = presenter

    /**
     * Created with the activity and handed to the injector in onCreate.
     */
    val stateHelper = StateHelper(this)

    /**
     * Space the confirm button takes from the bottom: its height plus its bottom margin, e.g. 48 +
     * 16 = 64 pixels. The cast throws if the layout params are not MarginLayoutParams.
     */
    override fun getConfirmButtonBottomOffset(): Int = with(confirmButton) {
        height + (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RiderApplication.inject(this, stateHelper)
        super.onCreate(savedInstanceState)
    }

    override fun setupSearchBox() {
        originDestinationSearchBox.setOnClickListener(this)
        // This activity receives the box's clicks, and touching the box does not give it focus.
        originDestinationSearchBox.setFocusableInTouchMode(false)
    }

    override fun setupConfirmButton() {
        // Whether to confirm is left to the presenter. The button starts disabled, with the
        // explanation overlay and the marker over the map shown.
        confirmButton.setOnClickListener { presenter.onConfirmClicked() }

        disableConfirmButton()
        showExplanationOverlay()
        showMarkerOverMap()
    }

    override fun setupToolbar() {
        toolbarView.setOnBackPressedListener { onBackPressed() }
    }

    override fun onMapMoveStarted() {
        presenter.onMapMoveStarted()
    }

    override fun onMapMoveEnded() {
        presenter.onMapMoveEnded()
    }

    override fun onMapReady() {
        presenter.onMapReady()
    }

    override fun onMapIdle() {
        presenter.onMapIdle()
    }

    override fun showMarkerOverMap() {
        markerOverMap.resetBubble()
    }

    override fun showLocationError() {
        // The marker's retry action forwards to the presenter.
        markerOverMap.showLocationError { presenter.onLocationErrorRetry() }
    }

    override fun showAddress(address: String, subtitle: String?) {
        // The current marker label from the origin or destination editing mode goes between
        // address and subtitle.
        markerOverMap.updateBubble(address, descriptionMarkerLabel, subtitle)
    }

    override fun hideExplanationOverlay() {
        explanationOverlay.hide()
    }

    override fun showExplanationOverlay() {
        explanationOverlay.show()
    }

    override fun enableConfirmButton() {
        confirmButton.isEnabled = true
    }

    override fun disableConfirmButton() {
        confirmButton.isEnabled = false
    }

    override fun showOriginEditing() {
        val origin = getString(R.string.edit_journey_origin)
        showExplanation(origin)
        originDestinationSearchBox.highlightOrigin()
        // Marker label that showAddress uses from now on.
        descriptionMarkerLabel = getString(R.string.map_marker_start)
    }

    override fun showDestinationEditing() {
        val destination = getString(R.string.edit_journey_destination)
        showExplanation(destination)
        originDestinationSearchBox.highlightDestination()
        descriptionMarkerLabel = getString(R.string.map_marker_end)
    }

    override fun setSearchTitle(title: String, subtitle: String?) {
        originDestinationSearchBox.setSearchTitle(title, subtitle)
    }

    override fun setSearchSubtitle(title: String, subtitle: String?) {
        originDestinationSearchBox.setSearchSubtitle(title, subtitle)
    }

    override fun clearOriginField() {
        originDestinationSearchBox.clearOriginField()
    }

    override fun clearDestinationField() {
        originDestinationSearchBox.clearDestinationField()
    }

    override fun showOriginSearch() {
        originDestinationSearchBox.showOriginSearch()
    }

    override fun showDestinationSearch() {
        originDestinationSearchBox.showDestinationSearch()
    }

    /**
     * Built from the presenter's mapOptions, so it needs injection to have run first.
     */
    override fun createMarkerOptions(): MarkerMapOptions = MarkerMapOptions.Default(presenter.mapOptions)

    /** Shows the explanation overlay with the given text in bold at its end. */
    private fun showExplanation(highlight: String) {
        // The highlight is substituted into the explanation resource. The bold span covers the
        // last highlight.length characters, which matches the highlight only when the resource
        // ends with the placeholder. E.g. an explanation of 30 characters and a highlight of 6
        // bolds characters 24 to 30.
        val explanation = getString(R.string.edit_journey_map_explanation, highlight)
        val message = SpannableStringBuilder(explanation)
                .apply { setSpan(StyleSpan(Typeface.BOLD), explanation.length - highlight.length, explanation.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }

        explanationOverlay.text = message
    }
}
