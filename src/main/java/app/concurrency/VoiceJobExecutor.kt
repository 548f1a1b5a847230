package app.concurrency

import java.util.concurrent.Executor
import io.reactivex.schedulers.Schedulers as a_2
import io.reactivex.Scheduler as h

/**
 * Executor implementation can be based on any [Executor] interface.
 */
interface VoiceJobExecutor : Executor {
    /**
     * Default body, so implementers get it without overriding; it passes this executor to a_2.a.
     */
    fun asScheduler(): h {
        return a_2.from(this)
    }
}
