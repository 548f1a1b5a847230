/*
 * Thin wrapper that forwards verification events unchanged to the injected API and returns its
 * Completable.
 */
package profileverification

import io.reactivex.Completable

class ProfileVerificationApiClient(
        private val api: ProfileVerificationApi
) {

    fun sendEvent(event: ProfileVerificationEvent): Completable =
            api.sendEvent(event)
}
