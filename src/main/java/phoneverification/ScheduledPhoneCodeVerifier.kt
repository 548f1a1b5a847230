/*
 * PhoneCodeVerifier that forwards the country code, number and code to the resource, then applies
 * the provider's schedulers so the call runs and reports on the threads that provider chooses.
 */
package phoneverification

import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

class ScheduledPhoneCodeVerifier(
    val phoneVerificationResource: PhoneVerificationResource,
    val threadScheduler: SchedulerProvider2
) : PhoneCodeVerifier {

    override fun verifyCode(
        countryCode: String,
        phoneNumber: String,
        code: String
    ): b_2 = phoneVerificationResource
        .verifyCode(countryCode, phoneNumber, code)
        .applySchedulersCompletable(threadScheduler)
}
