/*
 * Holds the screen's status (loading, error or data), its loaded content and an optional FAQ
 * bottom sheet, all defaulting to loading with empty content.
 */
package loyalty.currentlevel

import app.mvi.ViewEvent
import loyalty.nextlevel.FaqBottomSheetState

data class LoyaltyCurrentLevelScreenState(
    val contentType: ContentType = ContentType.LOADING,
    val content: LoyaltyCurrentLevelState = LoyaltyCurrentLevelState(),
    val faqBottomSheetState: FaqBottomSheetState? = null,
) : ViewEvent {

    enum class ContentType {
        LOADING,
        ERROR,
        DATA,
    }
}
