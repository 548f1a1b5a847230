/*
 * Holds the three click callbacks and the display state for an action button, all filled in
 * through the nested builder. The builder starts with default callbacks and a default state. Its
 * setters replace callbacks, updateState transforms the state, and build copies every value into
 * the rendering as read-only properties. toBuilder goes the other way, so a caller can change one
 * callback or the state and rebuild without losing the rest.
 */
package app.actionbutton

import attachments.AttachmentSize
import logging.Logger2

class ActionButtonRendering(builder: Builder) {

    /**
     * The no-argument form builds from a fresh builder, so all callbacks are the defaults and
     * state is ActionButtonState().
     */
    constructor() : this(Builder())

    val onActionButtonClicked: (uri: String, urlSource: String) -> Unit =
        builder.onActionButtonClicked
    val onPostbackButtonClicked: (actionId: String, message: String) -> Unit =
        builder.onPostbackButtonClicked
    val onWebViewActionButtonClicked: (
        uri: String,
        size: AttachmentSize,
        actionId: String
    ) -> Unit = builder.onWebViewActionButtonClicked
    val state: ActionButtonState = builder.state

    fun toBuilder(): Builder = Builder(this)

    class Builder internal constructor() {

        // Copies every field from the rendering; because the setters are private, only the
        // builder's own methods can change them afterwards.
        constructor(rendering: ActionButtonRendering) : this() {
            onActionButtonClicked = rendering.onActionButtonClicked
            onPostbackButtonClicked = rendering.onPostbackButtonClicked
            onWebViewActionButtonClicked = rendering.onWebViewActionButtonClicked
            state = rendering.state
        }

        // The default only logs that no handler was set; the click itself goes nowhere.
        internal var onActionButtonClicked: (uri: String, urlSource: String) -> Unit = { _, _ ->
            Logger2.i(TAG, "${TAG}#onActionButtonClicked == null")
        }
            private set

        // Unlike the other two defaults, this one neither logs nor does anything.
        internal var onPostbackButtonClicked: (actionId: String, message: String) -> Unit = { _, _ -> Unit }
            private set

        internal var onWebViewActionButtonClicked: (uri: String, size: AttachmentSize, actionId: String) -> Unit = { _, _, _ ->
            Logger2.i(TAG, "${TAG}#onWebViewActionButtonClicked == null")
        }
            private set

        internal var state: ActionButtonState = ActionButtonState()
            private set

        fun build(): ActionButtonRendering = ActionButtonRendering(this)

        fun setOnActionButtonClicked(onActionButtonClicked: (uri: String, urlSource: String) -> Unit) = apply {
            this.onActionButtonClicked = onActionButtonClicked
        }

        fun setOnPostbackButtonClicked(onPostbackButtonClicked: (actionId: String, message: String) -> Unit) = apply {
            this.onPostbackButtonClicked = onPostbackButtonClicked
        }

        fun setOnWebViewActionButtonClicked(onWebViewActionButtonClicked: (uri: String, size: AttachmentSize, actionId: String) -> Unit) = apply {
            this.onWebViewActionButtonClicked = onWebViewActionButtonClicked
        }

        // Applies the function to the current state and keeps what it returns, so repeated calls
        // compose in order, each one seeing the previous result.
        fun updateState(stateUpdate: (ActionButtonState) -> ActionButtonState) = apply {
            state = stateUpdate(state)
        }
    }

    companion object {
        private const val TAG = "ActionButtonRendering"
    }
}
