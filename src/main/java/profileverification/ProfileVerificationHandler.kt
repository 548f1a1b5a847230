/*
 * Completes a verification request into a full event and sends it: it reads the filtered current
 * user and any saved verification params, takes user id and country from the user and check and
 * region ids from the params, then sends through the API client.
 */
package profileverification

import app.user3.UserRepository
import io.reactivex.Completable

class ProfileVerificationHandler(
        private val resource: ProfileVerificationApiClient,
        private val userResource: UserRepository,
        private val verificationRequestParamsResource: VerificationParamsRepository
) : ProfileVerificationEventHandler {

    override fun handleEvent(event: ProfileVerificationEventRequest): Completable {
        val user = userResource.getCurrentUserFiltered()
        val params = verificationRequestParamsResource.getParams()
        // Missing params give empty check and region ids, and onErrorComplete turns any send error
        // into completion, so callers never see a failure.
        return resource.sendEvent(
                ProfileVerificationEvent(
                        checkId = params?.checkId ?: "",
                        userId = user.id,
                        country = user.country,
                        regionId = params?.regionId ?: "",
                        methodName = event.methodName,
                        step = event.step
                )
        ).onErrorComplete()
    }
}
