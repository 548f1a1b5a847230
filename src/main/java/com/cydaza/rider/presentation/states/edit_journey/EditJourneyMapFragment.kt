/*
 * Subclass of SelectLocationOnMapFragment that adds one thing: on attach, it sets its presenter to
 * the inherited injectedPresenter, typed as EditJourneyMapPresenter.
 */
package com.cydaza.rider.presentation.states.edit_journey

import android.content.Context
import app.lifecycle.PresenterField as Inject
import com.cydaza.rider.presentation.states.selectonmap.SelectLocationOnMapFragment

class EditJourneyMapFragment : SelectLocationOnMapFragment(), EditJourneyMapView {

    /**
     * Inject here is an alias for PresenterField, not another annotation.
     */
    @Inject
    override lateinit var presenter: EditJourneyMapPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading presenter before onAttach throws, since the lateinit is unset until then. The
        // cast throws ClassCastException if injectedPresenter holds another type.
        val p = injectedPresenter as EditJourneyMapPresenter
        presenter = p
    }
}
