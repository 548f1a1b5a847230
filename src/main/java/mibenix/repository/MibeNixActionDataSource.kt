/*
 * Sends a car command for a journey through the API, using the command's name in lower case as the
 * action value.
 */
package mibenix.repository

import com.cydaza.mibenix.data.action.MibeNixActionApiDefinition
import journey3.JourneyApi
import vehicle.commands.CarCommand

class MibeNixActionDataSource(private val api: MibeNixActionApiDefinition) :
    JourneyApi {

    override fun postAction(journeyId: String, action: CarCommand) =
        api.sendAction(
            journeyId = journeyId,
            action.name.lowercase(),
        )
}
