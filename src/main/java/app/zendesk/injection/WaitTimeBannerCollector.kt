package app.zendesk.injection

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import zendesk.ui.android.conversation.waittimebanner.d_2

/**
 * Each emitted banner replaces mibeNixState by copying the screen state; other fields are
 * kept.
 */
private class WaitTimeBannerCollector(private val viewModel: ConversationScreenViewModel) : FlowCollector<d_2> {
    override suspend fun emit(value: d_2) {
        updateBanner(value)
    }
    private suspend fun updateBanner(banner: d_2) {
        viewModel.mutableScreenState.update { it.copy(mibeNixState = banner) }
    }
}
