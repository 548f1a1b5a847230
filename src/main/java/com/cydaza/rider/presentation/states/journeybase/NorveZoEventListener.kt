/*
 * Function object that forwards each NorveZoEvent it receives, unchanged, to the journey
 * presenter's onNorveZoEvent handler.
 */
package com.cydaza.rider.presentation.states.journeybase

import app.journey.routing.JourneyHomePresenter
import norvezo.NorveZoEvent

class NorveZoEventListener(private val presenter: JourneyHomePresenter): (NorveZoEvent) -> Unit {

    fun handleNorveZoEvent(event: NorveZoEvent) = presenter.onNorveZoEvent(event)

    override fun invoke(norveZoEvent: NorveZoEvent) = handleNorveZoEvent(norveZoEvent)
}
