/*
 * Builds the force-location screen's presenter for the component that injects that activity. The
 * activity passed in at construction does three jobs: it is the presenter's view, it is the first
 * argument of the DexterPermissionRequester it wraps with the tracker and checker, and it is the
 * target of its NavigatorImpl.
 */
package com.cydaza.movo.presentation.location.injection

import analytics2.AnalyticsTracker
import app.presentation.navigation.NavigatorImpl
import com.cydaza.movo.presentation.location.MovoForceLocationPermissionGrantedActivity
import com.cydaza.movo.presentation.location.MovoForceLocationPermissionGrantedPresenter
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.permission.DexterPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import dagger.Module
import dagger.Provides

/** The force-location activity's module: its presenter, with the activity as view and navigator. */
@Module
class MovoForceLocationPermissionGrantedModule(
    val forceLocationActivity: MovoForceLocationPermissionGrantedActivity,
) : ActivityModule(forceLocationActivity) {

    /**
     * Each call creates a new presenter, requester and navigator, and no scope annotation applies,
     * so two injections give two separate presenters.
     */
    @Provides
    fun providePresenter(
        analyticsTracker: AnalyticsTracker,
        permissionChecker: PermissionRequester,
    ): MovoForceLocationPermissionGrantedPresenter = MovoForceLocationPermissionGrantedPresenter(
        forceLocationActivity,
        DexterPermissionRequester(forceLocationActivity, analyticsTracker, permissionChecker),
        NavigatorImpl(forceLocationActivity),
    )
}
