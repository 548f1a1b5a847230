/*
 * FragmentManager helpers for back-stack navigation in which the back-stack entry name is always
 * the fragment tag. That lets isTopBackStackEntry, hasFragmentWithTag and popBackStackToTag find
 * what showFragment added. Popping a container tells the old and new BaseFragment2 in it about the
 * change through their presenters.
 */
package app.imageloader

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.presentation.base.BaseFragment2
import app.util.isNotNull
import com.cydaza.rider.R

fun FragmentManager.popBackStackOrInvoke(
    @IdRes onContainer: Int,
    onBackStackEmpty: () -> Unit = {},
) {
    // Example: one entry means pop and notify; zero entries means the callback runs and nothing is
    // popped.
    when (backStackEntryCount > 0) {
        true -> {
            // Runs before the pop so it reaches the fragment that is leaving; the call after the
            // pop finds the revealed one, because findFragmentInContainer executes the pending pop
            // first.
            notifyFragmentHidden(onContainer)
            popBackStack()
            notifyFragmentShown(onContainer)
        }
        false -> onBackStackEmpty()
    }
}

fun FragmentManager.popBackStackToTag(fragmentTag: String) {
    // Flag 0 pops the entries above the named one and keeps that entry on top; nothing happens if
    // it is already on top or no fragment has that tag.
    if (!isTopBackStackEntry(fragmentTag) && hasFragmentWithTag(fragmentTag)) {
        popBackStack(fragmentTag, 0)
    }
}

fun FragmentManager.popFirstBackStackEntry() {
    if (backStackEntryCount > 0) {
        val first = getBackStackEntryAt(0)
        // Popping inclusively from the first entry empties the whole back stack; this is queued,
        // while the Immediate variant below runs it at once.
        popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

fun FragmentManager.popFirstBackStackEntryImmediate() {
    if (backStackEntryCount > 0) {
        val first = getBackStackEntryAt(0)
        popBackStackImmediate(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

fun FragmentManager.findFragmentInContainer(@IdRes onContainer: Int): Fragment? {
    // Applies committed but still pending transactions so the lookup sees the fragment now in the
    // container.
    executePendingTransactions()
    return findFragmentById(onContainer)
}

fun FragmentManager.hasFragmentWithTag(instanceName: String): Boolean {
    return findFragmentByTag(instanceName).isNotNull()
}

fun FragmentManager.isTopBackStackEntry(instanceName: String): Boolean {
    return backStackEntryCount > 0 &&
        getBackStackEntryAt(backStackEntryCount - 1).name == instanceName
}

fun FragmentManager.showFragment(
    fragmentTag: String,
    animated: Boolean = true,
    addToBackStack: Boolean = true,
    newLazyInstance: () -> Fragment,
    @IdRes container: Int,
) {
    // Showing the fragment that is already on top is a no-op, so repeated calls don't stack
    // duplicates.
    if (!isTopBackStackEntry(fragmentTag)) {
        // An existing fragment with this tag is reused; the factory is called only when none
        // exists.
        val instance = if (hasFragmentWithTag(fragmentTag)) {
            findFragmentByTag(fragmentTag)!!
        } else newLazyInstance.invoke()
        val ft = beginTransaction().apply {
            if (animated) {
                setCustomAnimations(
                    R.anim.push_slide_in,
                    R.anim.push_slide_out,
                    R.anim.pop_slide_in,
                    R.anim.pop_slide_out,
                )
            }
            replace(container, instance, fragmentTag)
            if (addToBackStack) {
                // The tag is used as the entry name, which is what isTopBackStackEntry and
                // popBackStackToTag compare against.
                addToBackStack(fragmentTag)
            }
        }
        // commit is asynchronous; callers needing the fragment right away can use
        // findFragmentInContainer, which flushes pending work.
        ft.commit()
    }
}

fun FragmentManager.notifyFragmentShown(@IdRes onContainer: Int) {
    (findFragmentInContainer(onContainer) as? BaseFragment2)?.attachPresenter()
}

fun FragmentManager.notifyFragmentHidden(@IdRes onContainer: Int) {
    (findFragmentInContainer(onContainer) as? BaseFragment2)?.refreshPresenter()
}
