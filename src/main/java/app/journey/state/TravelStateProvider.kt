/*
 * Implements AsStateSource by returning travelStateResource.getAsState() on each call.
 */
package app.journey.state

import app.alvalin.AlvaLinPresenter

internal class TravelStateProvider(private val travelStateResource: AlvaLinPresenter) : AsStateSource {

    override fun execute(): ASState? = travelStateResource.getAsState()
}
