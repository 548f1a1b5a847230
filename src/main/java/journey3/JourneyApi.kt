/*
 * Lower-level contract posting a CarCommand for a journey id.
 */
package journey3

import io.reactivex.Completable
import vehicle.commands.CarCommand

interface JourneyApi {
    fun postAction(journeyId: String, action: CarCommand): Completable
}
