/*
 * Declares the sending side of a channel: close, close callbacks, and immediate or suspending
 * sends.
 */
package app.channel

interface SendChannel<E1> {
    fun invokeOnClose(handler: (Throwable?) -> Unit)

    fun trySend(element: E1): Any
    val isClosedForSend: Boolean

    fun close(cause: Throwable? = null): Boolean

    suspend fun send(element: E1)
}
