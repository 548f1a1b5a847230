/*
 * Holds the screen's display mode, the loaded content, and optional challenge details and FAQ
 * sheet states. A null sheet state means that sheet is not set.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

import app.mvi.ViewEvent
import loyalty.challenges.ChallengeDetailsState
import loyalty.nextlevel.FaqBottomSheetState

data class LoyaltyNextLevelScreenState(
    val contentType: ContentType = ContentType.LOADING,
    val content: LoyaltyNextLevelState = LoyaltyNextLevelState(),
    val challengeDetailsViewState: ChallengeDetailsState? = null,
    val faqBottomSheetState: FaqBottomSheetState? = null,
) : ViewEvent {

    /**
     * A new screen state starts in LOADING.
     */
    enum class ContentType {
        LOADING, ERROR, DATA
    }
}
