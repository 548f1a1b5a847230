package app.channel

import coroutines2.CoroutineScope

/**
 * Lets a producer send elements while also acting as its coroutine scope.
 */
interface FlowCollector<T> : CoroutineScope, SendChannel<T>
