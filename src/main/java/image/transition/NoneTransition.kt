/*
 * Applies a result's drawable to the target at once, with no animation: success results go to
 * onSuccess, ButtonType results go to onError, and any other type is ignored.
 */
package image.transition

import request.AccessibilityOptionItem
import request.ButtonType
import request.MyAccountStateView

class NoneTransition(
    private val target: Target2,
    private val result: AccessibilityOptionItem
) : Transition2 {

    override fun transition() {
        when (result) {
            is MyAccountStateView -> target.onSuccess(result.drawable)
            is ButtonType -> target.onError(result.drawable)
        }
    }

    class Factory : Transition2.Factory {
        override fun create(
            target: Target2,
            result: AccessibilityOptionItem
        ): Transition2 = NoneTransition(target, result)

        /**
         * All Factory instances are equal, so Transition2.Factory.NONE matches any new Factory().
         */
        override fun equals(other: Any?) = other is Factory
        override fun hashCode() = Factory::class.java.hashCode()
    }
}
