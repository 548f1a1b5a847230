package profileverification

import io.reactivex.Completable

/**
 * Remote endpoint for verification tracking events.
 */
interface ProfileVerificationApi {

    /**
     * Sends profile verification event
     */
    fun sendEvent(data: ProfileVerificationEvent): Completable
}
