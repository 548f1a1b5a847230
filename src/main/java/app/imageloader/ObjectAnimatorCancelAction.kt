/*
 * Shared singleton applying AnimatorCancelAction's cancel to ObjectAnimator instances.
 */
package app.imageloader

import android.animation.ObjectAnimator

object ObjectAnimatorCancelAction : AnimatorCancelAction<ObjectAnimator>()
