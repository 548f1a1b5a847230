/*
 * Lists the one-off events the price-drop prompt handles; the fragment shows a success or error
 * snackbar for each.
 */
package app.pricewatcher

import app.mvi.UiAction

public sealed class PromptEvent : UiAction {
    public data object WhisperSuccessEvent : PromptEvent() {
        public override fun toString(): String = "ShowActivateAlertWhisperSuccess"
    }

    public data object WhisperErrorEvent : PromptEvent() {
        public override fun toString(): String = "ShowActivateAlertWhisperError"
    }
}
