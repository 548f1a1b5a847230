/*
 * Wraps a TransitionSet in a TransitionSetWrapper that forwards calls to it.
 */
package transition

import android.transition.TransitionSet

fun TransitionSet.asWrapper(): TransitionSet {
    return TransitionSetWrapper(this)
}
