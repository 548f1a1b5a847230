/*
 * Wraps a downstream collector and drops empty message lists, so downstream only ever receives
 * lists holding at least one message.
 */
package app.zendesk.injection

import app.conversation.ZendeskMessage
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyPartsCollector(private val downstream: FlowCollector<List<ZendeskMessage>>) : FlowCollector<List<ZendeskMessage>> {
    override suspend fun emit(value: List<ZendeskMessage>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
