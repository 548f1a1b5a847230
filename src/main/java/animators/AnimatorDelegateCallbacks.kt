package animators

import android.animation.Animator

/**
 * For an animator property: the animator it replaces is cancelled.
 */
object AnimatorDelegateCallbacks : (Animator?, Animator?) -> Unit {
    override fun invoke(old: Animator?, new: Animator?) {
        if (old !== new) old?.cancel()
    }
}
