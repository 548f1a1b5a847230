/*
 * Fragment base that turns its animations and its shared-element enter transition into overridable
 * hooks. onCreateAnimation attaches a listener that sends start and end events to the enter hooks
 * or the exit hooks, depending on the enter flag. onCreate registers a listener so that
 * onSharedTransitionDone runs when the shared-element enter transition ends or is cancelled.
 */
package app.ui.base

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import app.imageloader.BackPressHandler

abstract class TransitionFragment : Fragment(), BackPressHandler {

  class TransitionFragmentAnimationListener(
    private val enter: Boolean,
    private val fragment: TransitionFragment
  ) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
      if (enter) {
        fragment.onEnterAnimationEnd()
      } else {
        fragment.onExitAnimationEnd()
      }
    }

    override fun onAnimationStart(animation: Animation?) {
      if (enter) {
        fragment.onEnterAnimationStart()
      } else {
        fragment.onExitAnimationStart()
      }
    }
  }

  open fun onEnterAnimationEnd() {}
  open fun onEnterAnimationStart() {}
  open fun onExitAnimationStart() {}
  open fun onSharedTransitionDone(transition: Transition) {}
  open fun onExitAnimationEnd() {}
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val transition = sharedElementEnterTransition
    // Only androidx Transition objects get the listener, so a null or framework transition never
    // calls onSharedTransitionDone.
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
      animation.setAnimationListener(TransitionFragmentAnimationListener(enter, this))
      animation
    } else {
      // With no animation resource, onEnterAnimationEnd is called at once, whether the fragment is
      // entering or leaving, and the null return tells the framework to run no animation.
      onEnterAnimationEnd()
      null
    }
  }
}
