package app.zendesk.injection

import app.conversation.ZendeskMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only non-empty message lists from its source.
 */
private class NonEmptyPartsFlow(private val source: Flow<List<ZendeskMessage>>) : Flow<List<ZendeskMessage>> {
    override suspend fun collect(collector: FlowCollector<List<ZendeskMessage>>) {
        // Every collect starts a new collection of the source, with empty lists filtered out.
        source.collect(NonEmptyPartsCollector(collector))
    }
}
