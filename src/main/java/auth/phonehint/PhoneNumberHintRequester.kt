/*
 * Requests a phone number hint PendingIntent from the SignInClient and bridges its Task result
 * into an RxJava Single. Work starts only on subscription, and both Task listeners run on the
 * injected ThreadExecutor.
 */
package auth.phonehint

import android.app.PendingIntent
import app.rxutil.emitSingleSuccess
import app.rxutil.errorSingle
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.SignInClient
import scheduling.ThreadExecutor
import io.reactivex.Single as a0_2

class PhoneNumberHintRequester(
    private val signInClient: SignInClient,
    private val threadExecutor: ThreadExecutor
) : PhoneHintAction {

    override fun execute(): a0_2<PendingIntent> {
        // Each subscription builds a fresh request and calls the client again.
        return a0_2.create<PendingIntent> { emitter ->
            val request = GetPhoneNumberHintIntentRequest
                .builder()
                .build()
            // Success emits the PendingIntent and failure emits the Task's exception as the
            // Single's error.
            signInClient
                .getPhoneNumberHintIntent(request)
                .addOnSuccessListener(threadExecutor, emitter::emitSingleSuccess)
                .addOnFailureListener(threadExecutor, emitter::errorSingle)
        }
    }
}
