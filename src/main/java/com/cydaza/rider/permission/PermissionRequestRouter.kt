/*
 * Sends a finished permission request either back into a pending app link flow or, when there is
 * none, to the launching screen as a saved result, then closes the activity.
 */
package com.cydaza.rider.permission

import androidx.appcompat.app.AppCompatActivity
import app.applink.AppLinkLoader as AppLinkStateLoader
import app.applink2.AppLinkRouter as AppRouter
import state2.ResultSaver
import java.lang.ref.WeakReference

class PermissionRequestRouter(
    activity: AppCompatActivity,
    private val resultSaver: ResultSaver?,
    private val appLinkStateLoader: AppLinkStateLoader,
    private val appRouter: AppRouter,
) {

    private val activityRef = WeakReference(activity)

    fun onPermissionResult(permissionRequesterResult: PermissionRequesterResult) {
        val appLinkState =
            appLinkStateLoader.load(PermissionRequesterActivity::class)
        // With a pending app link, the link is rerouted with permissionsRequested set. No result
        // is saved and the activity is not finished here.
        if (appLinkState != null) {
            appRouter.routeAppLinkState(appLinkState.copy(permissionsRequested = true))
        } else {
            // When resultSaver is null the result is dropped, but the activity still finishes.
            resultSaver?.putState(PermissionRequesterRoute::class, permissionRequesterResult)
            getActivity()?.finish()
        }
    }

    private fun getActivity(): AppCompatActivity? {
        return activityRef.get()
    }

    fun finishActivity() {
        getActivity()?.finish()
    }
}
