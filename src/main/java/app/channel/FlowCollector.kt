/*
 * Lets one receiver both launch coroutines and send into a channel.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope

interface FlowCollector<T> : CoroutineScope, SendChannel<T>
