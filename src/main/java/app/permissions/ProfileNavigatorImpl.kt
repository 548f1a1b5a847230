/*
 * Carries out profile navigation through an activity Navigator, and first writes any state that
 * the next screen or the caller reads.
 */
package app.permissions

import com.cydaza.rider.permission.BasePermissionRationale
import com.cydaza.rider.permission.PermissionRequesterActivity
import com.cydaza.rider.permission.PermissionRequesterRoute
import com.cydaza.rider.permission.PermissionRequesterRouteState
import com.cydaza.rider.presentation.profile.changepassword.ChangePasswordActivity
import navigation.Navigator
import app.state2.StateWriter
import viewstate.ViewStateSink

internal class ProfileNavigatorImpl(
    private val activityNavigator: Navigator,
    private val resultStateSaver: StateWriter?,
    private val viewStateSaver: ViewStateSink,
) : ProfileNavigator {
    override fun close() {
        activityNavigator.finishActivity()
    }

    /**
     * The rationale is saved under PermissionRequesterRoute before navigateTo, so it is already
     * stored when PermissionRequesterActivity is launched.
     */
    override fun requestPermission(permission: BasePermissionRationale) {
        viewStateSaver.saveViewState(
            PermissionRequesterRoute::class,
            PermissionRequesterRouteState(permission)
        )
        activityNavigator.navigateTo(PermissionRequesterActivity::class.java)
    }

    override fun saveResultAndGoBack() {
        // If no result writer was supplied, the write is skipped and this only goes back.
        resultStateSaver?.putState(Screen::class, Placeholder2.Empty)
        goBack()
    }

    override fun openChangePassword() {
        activityNavigator.navigateTo(ChangePasswordActivity::class.java)
    }

    override fun goBack() {
        activityNavigator.goBack()
    }
}
