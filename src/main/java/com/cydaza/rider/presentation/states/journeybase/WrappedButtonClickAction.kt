/*
 * Click action that forwards each invocation to the presenter's onClickWrappedButton.
 */
package com.cydaza.rider.presentation.states.journeybase

import app.journey.routing.JourneyHomePresenter

class WrappedButtonClickAction(private val presenter: JourneyHomePresenter): () -> Unit {
    override fun invoke() = presenter.onClickWrappedButton()
}
