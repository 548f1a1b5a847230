/*
 * Lists the UI actions a chat can trigger: showing a dialog or showing a disclaimer.
 */
package app.chat5

import androidx.fragment.app.DialogFragment

sealed class ChatUiAction {
    class ShowDialog(val dialogFragment: DialogFragment) : ChatUiAction()
    class ShowDisclaimer(val title: String) : ChatUiAction() {
        /**
         * Always builds a WARN disclaimer from the title.
         */
        fun toDisclaimer() = Disclaimer(title, Disclaimer.DisclaimerType.WARN)
    }

}
