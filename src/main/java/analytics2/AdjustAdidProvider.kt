/*
 * Turns the Adjust SDK's callback-based adid lookup into an RxJava stream that passes on the adid
 * and completes. If no adid arrives within three seconds, or the stream fails, an empty string is
 * emitted instead. Results are then moved with observeOnBackgroundObservable onto the injected
 * scheduler.
 */
package analytics2

import app.rxutil.emitNext
import app.tracking.StringFlowProvider
import com.adjust.sdk.Adjust
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider2
import scheduling.observeOnBackgroundObservable
import io.reactivex.Observable as r_2
import io.reactivex.ObservableEmitter as t_2

class AdjustAdidProvider(val threadScheduler: SchedulerProvider2) : StringFlowProvider {
    override fun flow(): r_2<String> = r_2.create<String> { emitter ->
        fetchAdid(emitter)
    }.timeout(3, TimeUnit.SECONDS)
        .onErrorReturnItem("")
        .observeOnBackgroundObservable(threadScheduler)

    companion object {
        fun emitAdid(emitter: t_2<String>, adid: String) {
            emitter.emitNext(adid)
        }

        private fun fetchAdid(emitter: t_2<String>) {
            Adjust.getAdid { adid ->
                emitAdid(emitter, adid)
                // Completing here matters because the timeout also watches the gap after each
                // item; without it, an empty string would follow the adid three seconds later.
                emitter.onComplete()
            }
        }
    }
}
