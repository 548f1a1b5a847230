package app.coroutines3

import kotlinx.coroutines.MainCoroutineDispatcher as k2_2
import kotlin.coroutines.CoroutineContext

/**
 * Determines which coroutine dispatchers will be used.
 * [DefaultDispatcherProvider] can be used if no custom dispatcher is necessary.
 *
 * It is also possible to write a full implementation of [DispatcherProvider].
 */
interface DispatcherProvider {
    /**
     * Context callers run work on; each implementation picks the dispatcher.
     */
    val coroutineContext: CoroutineContext

    val scope: k2_2
}
