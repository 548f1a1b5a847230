package app.imageloader

import android.animation.Animator
import app.util.AdvertisingNavigator

/**
 * Subclasses fix T, and cancel() cannot be overridden further.
 */
abstract class AnimatorCancelAction<T : Animator> : AdvertisingNavigator<T> {
    // Resolves to the member Animator.cancel()
    final override fun T.cancel() = this.cancel()
}
