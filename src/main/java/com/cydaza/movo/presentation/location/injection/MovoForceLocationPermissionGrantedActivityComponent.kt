/*
 * Declares a Dagger component that injects an AppCompatActivity using bindings from
 * MovoForceLocationPermissionGrantedModule and from an AppDependencies instance. Its builder takes
 * the concrete activity as a bound instance, so module providers can request it as
 * AppCompatActivity. Dagger requires that instance to be set before the graph is created.
 */
package com.cydaza.movo.presentation.location.injection

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

/**
 * Whatever MovoForceLocationPermissionGrantedModule does not provide must be exposed by
 * AppDependencies, or compilation fails.
 */
@Component(
    modules = [MovoForceLocationPermissionGrantedModule::class],
    dependencies = [AppDependencies::class]
)
interface MovoForceLocationPermissionGrantedActivityComponent : ActivityComponent<AppCompatActivity> {
    /**
     * Overrides the inherited member so that Dagger generates a members-injection method for this
     * component.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, MovoForceLocationPermissionGrantedActivityComponent, AppDependencies> {
        // With BindsInstance, the activity passed here becomes injectable in this graph. The
        // method returns the base builder type so that calls can chain.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, MovoForceLocationPermissionGrantedActivityComponent, AppDependencies>
    }
}
