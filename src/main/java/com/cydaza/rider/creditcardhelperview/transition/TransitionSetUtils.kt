package com.cydaza.rider.creditcardhelperview.transition

import android.transition.TransitionSet

/**
 * Shared setup of the card's transition sets: the transitions added to the set run together.
 */
object TransitionSetUtils {

    fun setup(transitionSet: TransitionSet): TransitionSet {
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        return transitionSet
    }
}
