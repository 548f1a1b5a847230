/*
 * Contract for posting a CarCommand as an action on a journey.
 */
package journey3

import io.reactivex.Completable
import vehicle.commands.CarCommand

interface JourneyActionGateway {
    fun postAction(journeyId: String, action: CarCommand): Completable
}
