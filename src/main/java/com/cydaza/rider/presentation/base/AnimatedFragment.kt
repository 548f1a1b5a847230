package com.cydaza.rider.presentation.base

import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * A BaseFragment told when its enter and exit animations start and end (the sign-in and
 * password recovery screens focus their first field once they have slid in). Hooks do nothing by
 * default.
 */
abstract class AnimatedFragment : BaseFragment() {

    open fun onEnterAnimationStart() = Unit

    open fun onEnterAnimationEnd() = Unit

    open fun onExitAnimationStart() = Unit

    open fun onExitAnimationEnd() = Unit

    /**
     * With no animation resource no listener can fire, so the enter hook is called at once.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (nextAnim == 0) {
            if (enter) onEnterAnimationEnd()
            return null
        }
        val animation = AnimationUtils.loadAnimation(requireContext(), nextAnim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (enter) onEnterAnimationStart() else onExitAnimationStart()
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (enter) onEnterAnimationEnd() else onExitAnimationEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
        })
        return animation
    }
}
