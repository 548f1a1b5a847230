package com.cydaza.movo.presentation.location.injection

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import ej.ForceLocationParentComponent
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import j7.MovoForceLocationPermissionModule

/**
 * Whatever MovoForceLocationPermissionModule does not provide must be exposed by
 * ForceLocationParentComponent, or compilation fails.
 */
@Component(
    modules = [MovoForceLocationPermissionModule::class],
    dependencies = [ForceLocationParentComponent::class]
)
interface MovoForceLocationPermissionGrantedActivityComponent : ActivityComponent {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        // Makes the given activity injectable as AppCompatActivity.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
