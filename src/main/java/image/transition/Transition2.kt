package image.transition

import androidx.annotation.MainThread
import request.AccessibilityOptionItem

/**
 * Applies an image result to a [Target2].
 */
interface Transition2 {

    /**
     * Applies the result to the target.
     *
     * Always called on the main thread.
     */
    @MainThread
    fun transition()

    /**
     * Declared as a fun interface, so a lambda can act as a factory.
     */
    fun interface Factory {

        fun create(target: Target2, result: AccessibilityOptionItem): Transition2

        companion object {
            /** Factory that creates a [NoneTransition]. */
            @JvmField val NONE: Factory = NoneTransition.Factory()
        }
    }
}
