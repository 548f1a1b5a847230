/*
 * Coroutine dispatcher reported as Dispatchers.IO that passes every block to c_2.g.b1 with true,
 * plus a final flag that is false for normal dispatch and true for dispatchYield.
 */
package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import app.scheduling.c_2
import app.scheduling.j_2
import kotlin.coroutines.CoroutineContext

internal object IoDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        c_2.g.b1(block, true, false)
    }

    @InternalCoroutinesApi
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        c_2.g.b1(block, true, true)
    }

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        jr0.l.a(parallelism)
        // After the value is given to jr0.l.a, parallelism of at least j_2.d goes to jr0.l.b with
        // this dispatcher; smaller values fall back to the base class.
        if (parallelism >= j_2.d) return jr0.l.b(this, name)
        return super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.IO"
}
