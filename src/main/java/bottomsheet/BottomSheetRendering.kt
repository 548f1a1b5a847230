/*
 * Holds a bottom sheet state plus two callbacks, for an action click and for a dismissal, as fixed
 * values set at construction. Instances come from Builder, and toBuilder copies an existing one so
 * a few fields can be changed and rebuilt.
 */
package bottomsheet

import logging.Logger

class BottomSheetRendering(builder: Builder) {

    val state: BottomSheetState = builder.state
    val onActionClicked: () -> Unit = builder.onActionClicked
    val onDismissed: () -> Unit = builder.onDismissed

    constructor() : this(Builder())

    fun toBuilder(): Builder = Builder(this)

    companion object Default

    class Builder {
        internal var state: BottomSheetState = BottomSheetState()
        /**
         * The default only logs at info level, so a missing handler is visible but harmless.
         */
        internal var onActionClicked: () -> Unit = {
            Logger.i("BottomSheetRendering", "BottomSheetRendering#onBottomSheetActionClicked == null")
        }
        internal var onDismissed: () -> Unit = {
            Logger.i("BottomSheetRendering", "BottomSheetRendering#onBottomSheetDismissed == null")
        }

        constructor()

        /**
         * Copies every field, so build() without changes yields equal values.
         */
        constructor(rendering: BottomSheetRendering) {
            state = rendering.state
            onActionClicked = rendering.onActionClicked
            onDismissed = rendering.onDismissed
        }

        fun setOnActionClicked(onBottomSheetActionClicked: () -> Unit) = apply {
            onActionClicked = onBottomSheetActionClicked
        }

        fun setOnDismissed(onBottomSheetDismissed: () -> Unit) = apply {
            onDismissed = onBottomSheetDismissed
        }

        /**
         * Takes a function of the current state, e.g. { it.copy(showBottomSheet = true) } keeps
         * the texts and flips only the flag.
         */
        fun updateState(stateUpdate: (BottomSheetState) -> BottomSheetState) = apply {
            state = stateUpdate(state)
        }

        fun build() = BottomSheetRendering(this)
    }
}
