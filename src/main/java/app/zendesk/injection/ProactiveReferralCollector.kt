/*
 * Handles AuthAccountFactory states: on ReferralReady it sends the proactive referral data once,
 * if any exists, after marking the view model and its saved state.
 */
package app.zendesk.injection

import kotlinx.coroutines.flow.FlowCollector

private class ProactiveReferralCollector(private val viewModel: ConversationScreenViewModel) : FlowCollector<AuthAccountFactory> {
    override suspend fun emit(value: AuthAccountFactory) {
        handleReferralState(value)
    }
    private suspend fun handleReferralState(state: AuthAccountFactory): Unit = when (state) {
        is AuthAccountFactory.ReferralReady -> {
            // Referral data is sent only once; the flag is also kept in the saved state.
            if (viewModel.proactiveReferralData != null && !viewModel.isInitialized) {
                // Set before sending, so a later ReferralReady emission sees the flag and does not
                // send again.
                viewModel.isInitialized = true
                viewModel.savedStateHandle.set("HAS_SENT_PROACTIVE_REFERRAL_DATA", true)
                viewModel.sendProactiveReferralData()
            }
        }
    }
}
