/*
 * PhoneCodeRequester that forwards to the resource and applies the provider's schedulers to the
 * returned Completable, so callers subscribe without choosing threads themselves.
 */
package phoneverification

import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class ScheduledPhoneCodeRequester(
    val phoneVerificationResource: PhoneVerificationResource,
    val threadScheduler: SchedulerProvider2
) : PhoneCodeRequester {

    override fun requestCode(countryCode: String, phoneNumber: String) =
        phoneVerificationResource.requestCode(countryCode, phoneNumber)
            .applySchedulersCompletable(threadScheduler)
}
