package app.user

import app.user3.UserBlacklistApi
import com.cydaza.rider.data.user.UserBlacklistInformationApiDefinition

class UserBlacklistInformationRepository(
    private val userBlacklistInformationApiDefinition: UserBlacklistInformationApiDefinition
) : UserBlacklistApi {

    /**
     * Converts each API response into the domain model. The request itself is made by the API
     * definition.
     */
    override fun getUserBlacklistInformation() =
        userBlacklistInformationApiDefinition.getUserBlacklistInformation()
            .map { it.toUserBlacklistInformation() }
}
