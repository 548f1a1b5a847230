package com.cydaza.movo.presentation.location.injection

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import com.cydaza.movo.presentation.location.MovoForceLocationPermissionGrantedActivity

/**
 * MovoForceLocationPermissionGrantedActivityComponent as Dagger makes it from that interface: the activity's module
 * provides its presenter from the app's analytics tracker and permission checker.
 * (DaggerMovoForceLocationPermissionGrantedActivityComponent.java beside it builds another version of the screen, on
 * a location app component and presenter factories that stand nowhere: it stays out of the build.)
 */
class DaggerMovoForceLocationPermissionGrantedActivityComponent private constructor(
    private val module: MovoForceLocationPermissionGrantedModule,
    private val dependencies: AppDependencies,
) : MovoForceLocationPermissionGrantedActivityComponent {

    override fun inject(activity: AppCompatActivity) {
        (activity as MovoForceLocationPermissionGrantedActivity).presenter =
            module.providePresenter(dependencies.analyticsTracker, dependencies.permissionRequester)
    }

    private class Builder : MovoForceLocationPermissionGrantedActivityComponent.Builder {
        private var activity: MovoForceLocationPermissionGrantedActivity? = null
        private var dependencies: AppDependencies? = null

        override fun setActivity(activity: AppCompatActivity) =
            apply { this.activity = activity as MovoForceLocationPermissionGrantedActivity }

        override fun setDependencyComponent(dependencyComponent: AppDependencies) =
            apply { dependencies = dependencyComponent }

        override fun build(): MovoForceLocationPermissionGrantedActivityComponent {
            val dependencies = checkNotNull(dependencies) { "${AppDependencies::class.java.canonicalName} must be set" }
            val activity = checkNotNull(activity) {
                "${MovoForceLocationPermissionGrantedActivity::class.java.canonicalName} must be set"
            }
            return DaggerMovoForceLocationPermissionGrantedActivityComponent(activity.activityModule, dependencies)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): MovoForceLocationPermissionGrantedActivityComponent.Builder = Builder()
    }
}
