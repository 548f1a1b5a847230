/*
 * Serves UserBlacklistApi by fetching blacklist data through the API definition and mapping it to
 * the domain model.
 */
package app.user

import app.user3.UserBlacklistApi
import com.cydaza.rider.data.user.UserBlacklistInformationApiDefinition

class UserBlacklistInformationRepository(
    private val userBlacklistInformationApiDefinition: UserBlacklistInformationApiDefinition
) : UserBlacklistApi {

    /**
     * Because this is a getter, each access makes a fresh call on the API definition.
     */
    override val userBlacklistInformation get() =
        userBlacklistInformationApiDefinition.getUserBlacklistInformation()
            .map { it.toUserBlacklistInformation() }
}
