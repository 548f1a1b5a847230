/*
 * Executor that can report pool status, zeros by default, and wrap itself as an RxJava scheduler.
 */
package scheduling

import java.util.concurrent.Executor
import io.reactivex.schedulers.Schedulers as a_2
import io.reactivex.Scheduler as z_2

interface ThreadExecutor : Executor {

    val poolStatus: PoolStatus
        get() = PoolStatus()

    fun backgroundScheduler(): z_2 {
        return a_2.from(this)
    }
}
