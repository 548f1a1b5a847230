/*
 * Declares a permission-status check and a move to the next screen.
 */
package app.permission

interface BugBrotherNavigator {
    fun isPermissionGranted(): Boolean
    fun navigateNext()
}
