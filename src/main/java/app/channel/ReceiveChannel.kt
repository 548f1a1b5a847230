/*
 * Declares the receiving side of a channel: cancel, immediate or suspending receive, and
 * iteration.
 */
package app.channel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator

interface ReceiveChannel<E> {
    fun cancel(cause: CancellationException)

    fun tryReceive(): Any?

    fun iterator(): ChannelIterator<E>

    suspend fun receive(): E
}
