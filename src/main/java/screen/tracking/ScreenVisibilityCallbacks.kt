/*
 * Forwards each fragment's resume and pause events to RumScreenTracker once registered with a
 * FragmentManager; the manager argument is not used.
 */
package screen.tracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import rum.screens.RumScreenTracker

class ScreenVisibilityCallbacks(private val visibleScreenTracker: RumScreenTracker) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        visibleScreenTracker.onFragmentPaused(f)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        visibleScreenTracker.onFragmentResumed(f)
    }
}
