/*
 * Models the actions a feedback prompt can offer and renders each one as a design-system button in
 * Compose. Each subclass picks only the button style; all of them share the same click handling,
 * passing the stored action id and URL unchanged to the caller's onEvent callback, so the caller
 * decides what to do with them, including when both are null.
 */
package components.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.buttons.PrimaryButton
import app.design.buttons.PrimaryDestructiveButton
import app.design.buttons.SecondaryButton
import app.design.buttons.TertiaryButton

/**
 * Sealed, so a when over the four subclasses can be exhaustive; actionId and actionUrl may be null
 * and are not checked here.
 */
sealed class FeedbackPromptActionData(val text: String, val actionId: String?, val actionUrl: String?) {
    @Composable
    abstract fun assembleComposable(modifier: Modifier, onEvent: (actionId: String?, actionUrl: String?) -> Unit)

    class Primary(text: String, actionId: String?, actionUrl: String?) :
        FeedbackPromptActionData(text, actionId, actionUrl) {
        @Composable
        override fun assembleComposable(
            modifier: Modifier,
            onEvent: (actionId: String?, actionUrl: String?) -> Unit
        ) {
            // The click lambda captures this action's id and URL, so every click reports the same
            // pair to onEvent.
            PrimaryButton(
                text = text,
                modifier = modifier,
                onClick = { onEvent(actionId, actionUrl) },
            )
        }
    }

    /**
     * Link renders as a TertiaryButton rather than a separate link component.
     */
    class Link(text: String, actionId: String?, actionUrl: String?) :
        FeedbackPromptActionData(text, actionId, actionUrl) {
        @Composable
        override fun assembleComposable(
            modifier: Modifier,
            onEvent: (actionId: String?, actionUrl: String?) -> Unit
        ) {
            TertiaryButton(
                text = text,
                modifier = modifier,
                onClick = { onEvent(actionId, actionUrl) },
            )
        }
    }

    /**
     * Secondary maps to SecondaryButton with the same click contract.
     */
    class Secondary(text: String, actionId: String?, actionUrl: String?) :
        FeedbackPromptActionData(text, actionId, actionUrl) {
        @Composable
        override fun assembleComposable(
            modifier: Modifier,
            onEvent: (actionId: String?, actionUrl: String?) -> Unit
        ) {
            SecondaryButton(
                text = text,
                modifier = modifier,
                onClick = { onEvent(actionId, actionUrl) },
            )
        }
    }

    /**
     * Destructive uses the primary destructive button style.
     */
    class Destructive(text: String, actionId: String?, actionUrl: String?) :
        FeedbackPromptActionData(text, actionId, actionUrl) {
        @Composable
        override fun assembleComposable(
            modifier: Modifier,
            onEvent: (actionId: String?, actionUrl: String?) -> Unit
        ) {
            PrimaryDestructiveButton(
                text = text,
                modifier = modifier,
                onClick = { onEvent(actionId, actionUrl) },
            )
        }
    }
}
