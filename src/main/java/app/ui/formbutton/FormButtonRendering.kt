/*
 * Holds an immutable snapshot of a form button: its click callback and its ButtonState. Changes go
 * through Builder. toBuilder copies the current values, updateState and setOnButtonClicked change
 * that copy, and build makes a new rendering, leaving the old one as it was.
 */
package app.ui.formbutton

import logging.Logger2

/**
 * Rendering entity for the form button.
 */
class FormButtonRendering(builder: Builder) {

    /**
     * Callback to notify the button has been clicked.
     */
    val onButtonClicked = builder.onButtonClicked

    /**
     * The button view model.
     */
    val state: ButtonState = builder.state

    class Builder() {

        internal constructor(rendering: FormButtonRendering) : this() {
            onButtonClicked = rendering.onButtonClicked
            state = rendering.state
        }

        private fun defaultOnButtonClicked() {
            Logger2.i("FormButtonRendering", "FormButtonRendering#onButtonClicked == null")
        }

        /**
         * The default only logs an info line, so a rendering built without setOnButtonClicked does
         * nothing on tap apart from that log.
         */
        internal var onButtonClicked: () -> Unit = { defaultOnButtonClicked() }

        internal var state: ButtonState = ButtonState()

        /**
         * See [state]
         */
        fun updateState(stateUpdate: (ButtonState) -> ButtonState) = apply {
            // Calls compose in order. For example, updateState { it.copy(isLoading = true) }
            // followed by updateState { it.copy(text = "Pay") } yields a loading button labelled
            // Pay.
            state = stateUpdate(state)
        }

        /**
         * See [onButtonClicked]
         */
        fun setOnButtonClicked(onButtonClicked: () -> Unit) = apply {
            this.onButtonClicked = onButtonClicked
        }

        fun build(): FormButtonRendering {
            return FormButtonRendering(this)
        }
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }

    internal constructor() : this(Builder())


    companion object
}
