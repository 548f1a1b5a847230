/*
 * Animates a view's alpha between two card scenes. Both capture hooks store the current alpha
 * under one private key, and createAnimator compares the two captured values. It builds an
 * ObjectAnimator only when they differ.
 */
package com.cydaza.rider.creditcardhelperview.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

/**
 * Fades each view from the alpha the old card scene gave it to the alpha of the new one.
 */
class FadeTransition : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        transitionValues.values[ALPHA] = transitionValues.view.alpha
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // A view present in only one of the scenes gets no animator.
        if (startValues == null || endValues == null) return null
        val start = startValues.values[ALPHA] as Float
        val end = endValues.values[ALPHA] as Float
        if (start == end) return null
        // The end scene has already applied its alpha, so the view is set back to the start value.
        // Without this it would show the end alpha until the animation begins.
        endValues.view.alpha = start
        return ObjectAnimator.ofFloat(endValues.view, View.ALPHA, start, end)
    }

    override fun getTransitionProperties(): Array<String> = arrayOf(ALPHA)

    private companion object {
        const val ALPHA = "com.cydaza.rider.creditcardhelperview:fade:alpha"
    }
}
