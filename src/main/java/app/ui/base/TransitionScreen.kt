/*
 * Screen base on BaseFragment2 that exposes enter and exit animations and the shared-element enter
 * transition as overridable hooks, all empty by default. A listener built in onCreateAnimation
 * forwards an animation's start and end to the enter hooks when entering and to the exit hooks
 * otherwise; repeats are ignored.
 */
package app.ui.base

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import app.presentation.base.BaseFragment2

abstract class TransitionScreen : BaseFragment2() {

  class TransitionScreenAnimationListener(
    private val enter: Boolean,
    private val screen: TransitionScreen
  ) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
      if (enter) {
        screen.onEnterAnimationEnd()
      } else {
        screen.onExitAnimationEnd()
      }
    }

    override fun onAnimationStart(animation: Animation?) {
      if (enter) {
        screen.onEnterAnimationStart()
      } else {
        screen.onExitAnimationStart()
      }
    }
  }

  open fun onExitAnimationStart() {}

  open fun onExitAnimationEnd() {}

  open fun onEnterAnimationStart() {}

  open fun onEnterAnimationEnd() {}

  open fun onSharedTransitionDone(transition: Transition) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val transition = sharedElementEnterTransition
    // The check skips null and non-androidx transitions; both cancel and end count as done.
    if (transition is Transition) {
      transition.addListener(object : TransitionListenerAdapter() {
        override fun onTransitionCancel(transition: Transition) {
          onSharedTransitionDone(transition)
        }

        override fun onTransitionEnd(transition: Transition) {
          onSharedTransitionDone(transition)
        }
      })
    }
  }

  override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
    return if (nextAnim != 0) {
      val animation = AnimationUtils.loadAnimation(requireContext(), nextAnim)
      animation.setAnimationListener(TransitionScreenAnimationListener(enter, this))
      animation
    } else {
      // With no animation resource, onEnterAnimationEnd fires at once even on exit, and the null
      // return means no animation runs.
      onEnterAnimationEnd()
      null
    }
  }
}
