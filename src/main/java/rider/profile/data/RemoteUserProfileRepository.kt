/*
 * Fetches the user profile remotely: the Observable from ProfileApiDefinition emits a
 * RiderResponse, and the model inside it is mapped to a DomainUserProfile.
 */
package rider.profile.data

import com.cydaza.rider.data.profile.ProfileApiDefinition
import com.cydaza.rider.domain.profile.DomainUserProfile
import http.response.RiderResponse
import password.UserProfileSource
import io.reactivex.Observable as r_2

class RemoteUserProfileRepository(
    private val profileApiDefinition: ProfileApiDefinition
) : UserProfileSource {

    override fun getUserProfile(): r_2<DomainUserProfile> =
        profileApiDefinition.getUserProfile().map(::toDomainUserProfile)
}

/**
 * Unwraps the RiderResponse envelope before the extension mapper runs.
 */
private fun toDomainUserProfile(apiResponse: RiderResponse<UserProfileApiModel>): DomainUserProfile {
    val apiModel = apiResponse.model
    return apiModel.toDomainUserProfile()
}
