/*
 * Animates scaleX, scaleY and rotation of a view between two card scenes. Both capture hooks store
 * the three current values under package-qualified keys. createAnimator builds one
 * PropertyValuesHolder per property that changed, and a single ObjectAnimator runs them all
 * together on the end view.
 */
package com.cydaza.rider.creditcardhelperview.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

/**
 * Animates the scale and rotation a card scene gives each view, from the old scene's values to
 * the new one's.
 */
class TransformTransition : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        transitionValues.values[SCALE_X] = view.scaleX
        transitionValues.values[SCALE_Y] = view.scaleY
        transitionValues.values[ROTATION] = view.rotation
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // A view missing from either scene is not animated.
        if (startValues == null || endValues == null) return null
        // Properties whose start and end match drop out. For example, a rotation from 0 to 180
        // with unchanged scale leaves one holder.
        val holders = listOf(
            holder(View.SCALE_X.name, startValues, endValues, SCALE_X),
            holder(View.SCALE_Y.name, startValues, endValues, SCALE_Y),
            holder(View.ROTATION.name, startValues, endValues, ROTATION)
        ).filterNotNull()
        // Nothing changed, so no animator is created.
        if (holders.isEmpty()) return null
        // The holders use View property names such as "scaleX", so the animator updates the view
        // through its matching setters.
        return ObjectAnimator.ofPropertyValuesHolder(endValues.view, *holders.toTypedArray())
    }

    private fun holder(
        property: String,
        startValues: TransitionValues,
        endValues: TransitionValues,
        key: String
    ): PropertyValuesHolder? {
        // captureValues stored these values as Float, so the casts hold for every view this
        // transition captured.
        val start = startValues.values[key] as Float
        val end = endValues.values[key] as Float
        return if (start == end) null else PropertyValuesHolder.ofFloat(property, start, end)
    }

    override fun getTransitionProperties(): Array<String> = arrayOf(SCALE_X, SCALE_Y, ROTATION)

    private companion object {
        const val SCALE_X = "com.cydaza.rider.creditcardhelperview:transform:scaleX"
        const val SCALE_Y = "com.cydaza.rider.creditcardhelperview:transform:scaleY"
        const val ROTATION = "com.cydaza.rider.creditcardhelperview:transform:rotation"
    }
}
