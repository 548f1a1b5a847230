/*
 * Keeps one ProvideLoginUseCaseFactory per thread. currentOrNull only reads the slot.
 * currentOrCreate fills an empty slot from ProvideAuthStateFactory.create() and returns that
 * instance on later calls from the same thread until resetEventLoop or setEventLoop clears or
 * replaces it.
 */
package coroutines2

import coroutineinternals.Symbol
import coroutineinternals.ThreadLocals

internal object ThreadLocalEventLoop
{
    private val eventLoopHolder: ThreadLocal<ProvideLoginUseCaseFactory?> =
        ThreadLocals.create(Symbol("ThreadLocalEventLoop"))

    val currentOrNull: ProvideLoginUseCaseFactory?
        get() = eventLoopHolder.get()

    fun currentOrCreate(): ProvideLoginUseCaseFactory =
        eventLoopHolder.get() ?: ProvideAuthStateFactory.create().also { eventLoopHolder.set(it) }

    fun resetEventLoop()
    {
        eventLoopHolder.set(null)
    }

    fun setEventLoop(eventLoop: ProvideLoginUseCaseFactory)
    {
        eventLoopHolder.set(eventLoop)
    }
}
