/*
 * Sends a profile verification event by mapping it to its wire model and handing that to the API
 * definition. The API's Completable is returned unchanged. The mapping runs eagerly when sendEvent
 * is called, before anything subscribes.
 */
package app.profileverification

import com.cydaza.rider.data.lannevik.event.ProfileVerificationEventApiDefinition
import profileverification.ProfileVerificationApi
import profileverification.ProfileVerificationEvent
import io.reactivex.Completable as b_2

class ProfileVerificationEventSender(private val api: ProfileVerificationEventApiDefinition) :
    ProfileVerificationApi {
    override fun sendEvent(event: ProfileVerificationEvent): b_2 {
        val eventApiModel = event.toApiModel()
        return api.submitProfileVerificationEvent(eventApiModel)
    }
}
