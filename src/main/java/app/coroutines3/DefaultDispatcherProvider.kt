/*
 * Supplies coroutine dispatchers through the DispatcherProvider contract, exposing the main
 * dispatcher as scope and the IO dispatcher as the coroutine context, each looked up lazily on
 * first access.
 */
package app.coroutines3

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.Dispatchers as e1_2
import kotlinx.coroutines.CoroutineDispatcher as k0_2
import kotlinx.coroutines.MainCoroutineDispatcher as k2_2
import kotlin.coroutines.CoroutineContext

@StabilityInferred(parameters = 0)
class DefaultDispatcherProvider : DispatcherProvider {
    private val ioDispatcher by lazy { createIoDispatcher() }
    private val defaultDispatcher by lazy { createDefaultDispatcher() }
    override val scope: k2_2 by lazy { createScope() }

    private fun createIoDispatcher(): k0_2 = e1_2.IO

    private fun createDefaultDispatcher(): k0_2 = e1_2.Default

    private fun createScope(): k2_2 = e1_2.Main

    /**
     * Work launched with this context runs on the IO pool, not the main thread.
     */
    override val coroutineContext: CoroutineContext get() = ioDispatcher
}
