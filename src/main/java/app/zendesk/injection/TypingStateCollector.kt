/*
 * Turns typing start and stop states into ActivityChanged events posted through the view model,
 * each carrying the state's conversation id.
 */
package app.zendesk.injection

import app.model.ActivityType
import kotlinx.coroutines.flow.FlowCollector

private class TypingStateCollector(private val viewModel: ConversationScreenViewModel) : FlowCollector<JourneyApiFactory> {
    override suspend fun emit(value: JourneyApiFactory) {
        handleTypingState(value)
    }
    /**
     * TypingStart maps to TYPING_START and TypingStop to TYPING_STOP.
     */
    private suspend fun handleTypingState(state: JourneyApiFactory) = when (state) {
        is JourneyApiFactory.TypingStart -> viewModel.postEvent(ThreadScheduler.ActivityChanged(ActivityType.TYPING_START, state.conversationId))
        is JourneyApiFactory.TypingStop -> viewModel.postEvent(ThreadScheduler.ActivityChanged(ActivityType.TYPING_STOP, state.conversationId))
    }
}
