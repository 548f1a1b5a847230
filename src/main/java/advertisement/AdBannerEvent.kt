/*
 * Defines the one-off events the advertisement dialog's view model sends out.
 */
package advertisement

import app.mvi.UiAction

internal sealed class AdBannerEvent : UiAction {
    data object CloseDialog : AdBannerEvent()
}
