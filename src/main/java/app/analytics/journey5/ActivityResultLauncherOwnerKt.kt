/*
 * Casts the fragment's activity; throws when detached or mismatched.
 */
package app.analytics.journey5

import androidx.fragment.app.Fragment

fun Fragment.activityResultLauncherOwner(): ActivityResultLauncherOwner {
    return activity as ActivityResultLauncherOwner
}
