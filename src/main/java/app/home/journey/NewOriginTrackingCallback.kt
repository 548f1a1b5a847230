/*
 * A function object that passes each new origin location to the presenter's trackNewOrigin method.
 */
package app.home.journey

import journey.creation.NordaVanUILocation

private class NewOriginTrackingCallback(private val receiver: PredictionsPresenter) :
    (NordaVanUILocation) -> Unit {
    override fun invoke(p1: NordaVanUILocation) {
        receiver.trackNewOrigin(p1)
    }
}
