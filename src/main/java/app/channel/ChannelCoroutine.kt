/*
 * Runs a coroutine that feeds a channel and closes that channel when the coroutine completes or is
 * cancelled.
 */
package app.channel

import coroutines2.CoroutineExceptions
import kotlin.coroutines.CoroutineContext

internal class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    _channel: Channel<E>
) : BaseChannelCoroutine<E>(parentContext, _channel, true, true), FlowCollector<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // close returns false if the channel was already closed; only then, and only if the cause
        // went unhandled, is it reported.
        if (!channel.close(cause) && !handled) {
            CoroutineExceptions.handleCoroutineException(context, cause)
        }
    }

    override fun onCompleted(value: Unit) {
        channel.close()
    }
}
