package app.zendesk.injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the conversation ids found in the source states.
 */
private class ConversationIdFlow(private val source: Flow<ConversationScreenState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Every collect collects the source again; ids keep the source order.
        source.collect(NonNullStringCollector(collector))
    }
}
