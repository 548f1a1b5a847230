package scheduling

import java.util.concurrent.Executor
import qn0.a_2
import wl0.z_2

interface ThreadExecutor : Executor {

    /**
     * Defaults to all zeros for executors that report no pool details.
     */
    val poolStatus: PoolStatus
        get() = PoolStatus()

    fun backgroundScheduler(): z_2 {
        return a_2.b(this)
    }
}
