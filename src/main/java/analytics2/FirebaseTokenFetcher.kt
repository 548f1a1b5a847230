/*
 * Fetches the Firebase messaging token as a single Optional, running the task listeners on the
 * provider's thread executor. On success, the token is wrapped in Optional.
 */
package analytics2

import app.bundle.OptionalStringSource
import app.rxutil.emitSingleSuccess
import app.rxutil.errorSingle
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Optional
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import io.reactivex.Single as a0_2

internal class FirebaseTokenFetcher(
        private val threadScheduler: SchedulerProvider2,
) : OptionalStringSource {

    override fun execute(): a0_2<Optional<String>> {
        return a0_2.create<Optional<String>> { emitter ->
            FirebaseMessaging.getInstance().token.addOnSuccessListener(threadScheduler.threadExecutor) { token ->
                val tokenOptional = Optional.of(token)
                emitter.emitSingleSuccess(tokenOptional)
            }.addOnFailureListener(threadScheduler.threadExecutor) {
                emitter.errorSingle(it)
            }
        }.onErrorReturn {
            // Any failure becomes an empty Optional here, so subscribers never see an error and
            // must read empty as no token.
            Optional.empty<String>()
        }.applySchedulersSingle(threadScheduler)
    }
}
