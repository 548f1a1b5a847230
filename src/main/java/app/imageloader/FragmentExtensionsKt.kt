/*
 * Fragment helpers that hand keyboard hiding to the host activity and run a block only when the
 * fragment's lifecycle has already reached a given state.
 */
package app.imageloader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.cydaza.rider.presentation.utils.hideIme

fun Fragment.runOnActivityHide(onHide: () -> Unit = {}) {
    // requireActivity throws when the fragment is not attached, unlike hideSoftKeyboard below,
    // which does nothing then.
    val act: FragmentActivity = this.requireActivity()
    act.hideIme(onHide)
}

fun Fragment.hideSoftKeyboard() {
    activity?.hideIme {}
}

fun Fragment.whenAtLeastState(state: Lifecycle.State, block: (Fragment) -> Unit) {
    // The check is made once at call time; if the state is not yet reached the block is dropped,
    // not deferred.
    if (lifecycle.currentState.isAtLeast(state)) {
        block(this)
    }
}

fun Fragment.whenResumed(block: (Fragment) -> Unit) {
    whenAtLeastState(Lifecycle.State.RESUMED, block)
}
