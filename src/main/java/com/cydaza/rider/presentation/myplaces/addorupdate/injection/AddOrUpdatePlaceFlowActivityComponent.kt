/*
 * Dagger component for the add-or-update-place flow: it pulls shared bindings from UserComponent,
 * adds the providers of the navigation and presenter modules, and injects into the activity passed
 * to its builder.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.injection

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [
        AddOrUpdatePlaceFlowNavigationModule::class,
        AddOrUpdatePlaceFlowPresenterModule::class
    ]
)
interface AddOrUpdatePlaceFlowActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, AddOrUpdatePlaceFlowActivityComponent, AppDependencies> {
        // The activity given here becomes a binding in the graph, and it must be set before the
        // component is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, AddOrUpdatePlaceFlowActivityComponent, AppDependencies>
    }
}
